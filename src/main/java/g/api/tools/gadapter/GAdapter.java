/*
 * Declares the data contract an adapter offers: replacing or appending item lists, checking for
 * items, counting them and reading them back.
 */
package g.api.tools.gadapter;

import java.util.List;

public interface GAdapter<MyAdapterData> {
    /**
     * 更新数据使用
     */
    public void setDatas(List<MyAdapterData> datas);

    /**
     * 添加数据使用
     */
    public void addDatas(List<MyAdapterData> datas);

    /**
     * 更新时判断是否是没有数据的提示项使用
     */
    public boolean hasDatas();

    /**
     * 得到实际数据个数使用
     */
    public int getRealCount();

    /**
     * 得到真实的数据使用
     */
    public List<MyAdapterData> getDatas();
}
