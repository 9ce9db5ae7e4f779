/*
 * Row content that NotificationAdapter binds into a recycled ViewHolder after resetting
 * visibility.
 */
package unnamed;

interface RowBinder {
  void bind(ViewHolder holder);
}
