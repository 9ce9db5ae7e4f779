/*
 * Empty class whose package-private constructor lets only this package create instances.
 */
package unnamed;

public class InitHolder {
    InitHolder() {
    }
}
