// Stand-in for Guava's SettableFuture: a BaseFuture its owner completes from outside.
package unnamed;

public class ResultFuture extends BaseFuture {
}
