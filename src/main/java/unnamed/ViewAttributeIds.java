/*
 * Array of the platform attribute ids for name, id and tag, kept in that order.
 */
package unnamed;

final class ViewAttributeIds {
    public static final int[] attrs = new int[]{
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };
}
