/*
 * Transform future whose compute applies a Mapper to the input's value and stores the result with
 * set.
 */
package unnamed;

final class AsyncTransformFuture extends AbstractTransformFuture {
    AsyncTransformFuture(RouteTask input, Mapper function) {
        super(input, function);
    }

    @Override
    final Object compute(Object function, Object inputValue) {
        return ((Mapper) function).apply(inputValue);
    }

    @Override
    final void setResult(Object result) {
        set(result);
    }
}
