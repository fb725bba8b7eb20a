package g.api.tools.gadapter.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import g.api.tools.gadapter.GAdapter;

/**
 * ListView adapter that builds one GSimpleViewHolder per row view. The holder comes from
 * createViewHolder when the adapter implements GSimpleVHCreatorSuper, else from the class given
 * to setViewHolderClass: a static or top-level class by its no-arg constructor, a non-static inner
 * class with the outer instance. With neither, rows are createView(LayoutInflater) views showing
 * the item's toString().
 * setDatas keeps the list itself, so changes made through getDatas() show after
 * notifyDataSetChanged.
 */
public class GSimpleAdapter<MyAdapterData> extends BaseAdapter implements GAdapter<MyAdapterData> {
    private List<MyAdapterData> datas;
    private Object outer;
    private Class<?> viewHolderClass;
    private final Map<View, GSimpleViewHolder<MyAdapterData>> holders = new WeakHashMap<>();

    public GSimpleAdapter() {
    }

    public GSimpleAdapter(Object outer, Class<?> viewHolderClass) {
        setViewHolderClass(outer, viewHolderClass);
    }

    public void setViewHolderClass(Object outer, Class<?> viewHolderClass) {
        this.outer = outer;
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public void setDatas(List<MyAdapterData> datas) {
        this.datas = datas;
    }

    /**
     * Appends to the current list, which must then be modifiable; with no list yet it becomes the
     * list.
     */
    @Override
    public void addDatas(List<MyAdapterData> datas) {
        if (this.datas == null) {
            this.datas = datas;
        } else if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public boolean hasDatas() {
        return getRealCount() > 0;
    }

    @Override
    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public List<MyAdapterData> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public MyAdapterData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewHolderClass == null && !(this instanceof GSimpleVHCreatorSuper)) {
            View view = convertView != null ? convertView : createView(inflater);
            if (view instanceof TextView) {
                ((TextView) view).setText(String.valueOf(getItem(position)));
            }
            return view;
        }
        GSimpleViewHolder<MyAdapterData> vh = convertView == null ? null : holders.get(convertView);
        if (vh == null) {
            vh = newViewHolder(position);
            convertView = vh.createView(inflater, this);
            holders.put(convertView, vh);
        }
        vh.setItemData(position, convertView);
        vh.showData(position, this);
        return convertView;
    }

    /**
     * The row view used when no holder is set.
     */
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(android.R.layout.simple_list_item_1, null);
    }

    @SuppressWarnings("unchecked")
    private GSimpleViewHolder<MyAdapterData> newViewHolder(int position) {
        if (this instanceof GSimpleVHCreatorSuper) {
            return ((GSimpleVHCreatorSuper<MyAdapterData>) this).createViewHolder(position);
        }
        try {
            if (viewHolderClass.isMemberClass() && !Modifier.isStatic(viewHolderClass.getModifiers())) {
                for (Constructor<?> c : viewHolderClass.getDeclaredConstructors()) {
                    Class<?>[] types = c.getParameterTypes();
                    if (types.length == 1 && types[0].isInstance(outer)) {
                        c.setAccessible(true);
                        return (GSimpleViewHolder<MyAdapterData>) c.newInstance(outer);
                    }
                }
            }
            Constructor<?> c = viewHolderClass.getDeclaredConstructor();
            c.setAccessible(true);
            return (GSimpleViewHolder<MyAdapterData>) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewHolderClass.getName(), e);
        }
    }
}
