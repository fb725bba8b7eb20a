package g.app.util;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import g.api.tools.ghttp.GRequestCallBack;
import g.app.dr.bean.BaseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Request callback that parses the response with Gson into T, the type argument given by the
 * concrete subclass (anonymous or named), and passes it on only when T.handleSelf accepts it.
 */
public abstract class GsonCallBack<T extends BaseBean> implements GRequestCallBack {

    protected Context context;
    private DialogFragment loadingDialog;

    public GsonCallBack(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        T t;
        try {
            t = new Gson().fromJson(result, getBeanType());
        } catch (Exception e) {
            t = null;
        }
        if (t == null) {
            onFailure("数据解析失败");
            return;
        }
        // handleSelf reports its own failures through onFailure.
        if (t.handleSelf(context, this)) {
            onDoSuccess(t);
        }
    }

    /**
     * The type argument of the class that extends GsonCallBack directly, found by walking up from
     * the runtime class (an anonymous subclass of a named subclass also works).
     */
    private Type getBeanType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GsonCallBack.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected abstract void onDoSuccess(T t);

    /**
     * Default error handling: closes the loading dialog and toasts a non-empty message.
     */
    @Override
    public void onFailure(String msg) {
        dismissLoading();
        if (!g.api.tools.T.isEmpty(msg)) {
            g.api.tools.T.showToast(context, msg);
        }
    }

    public void showLoading(DialogFragment dialog, FragmentManager manager) {
        dismissLoading();
        loadingDialog = dialog;
        loadingDialog.show(manager, "loading");
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
