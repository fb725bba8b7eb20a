/*
 * Supplies a simple view holder for a given adapter position.
 */
package g.api.tools.gadapter.simple;

public interface GSimpleVHCreatorSuper<MyAdapterData> {
    public GSimpleViewHolder<MyAdapterData> createViewHolder(int position);
}
