/*
 * Holder for a simple adapter that creates its view, records the current and previous bound
 * positions, and shows data for a position.
 */
package g.api.tools.gadapter.simple;

import android.view.LayoutInflater;
import android.view.View;

public abstract class GSimpleViewHolder<MyAdapterData> {
    protected int mPosition=-1;
    protected int mLastPosition;
    protected View mCurrentView;
    /**
     * 默认忽略adapter参数,直接调用createView(LayoutInflater)
     */
    public View createView(LayoutInflater mInflater,GSimpleAdapter adapter){
        return createView(mInflater);
    }
    /**
     * 更新item数据,记录上次的位置
     */
    public void setItemData(int position,View currentView){
        // Shifts the old position into mLastPosition; e.g. binding 3 twice makes
        // stillHoldLastItemData true, while the first call leaves mLastPosition at -1.
        mLastPosition=mPosition;mPosition=position;mCurrentView=currentView;
    }
    /**
     * 判断位置是否与上次相同
     */
    public boolean stillHoldLastItemData(){return mLastPosition==mPosition;}
    /**
     * 展示数据
     */
    public abstract void showData(int position, GSimpleAdapter<MyAdapterData> adapter);
    /**
     * 创建ChildView
     */
    public abstract View createView(LayoutInflater mInflater);
}
