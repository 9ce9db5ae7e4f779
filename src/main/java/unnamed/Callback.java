/*
 * Callback that hands one CallbackData value to its implementer through accept.
 */
package unnamed;

interface Callback {
    void accept(final CallbackData value);
}
