/*
 * Shows the quotes that workers have submitted for one order as a pull-to-refresh list, and lets
 * the user appoint a quoting worker or go on to payment. onRefresh sends the quotes request for
 * the order id taken from the arguments, and MyGsonCallBack puts the result into InsideAdapter,
 * which sorts appointed quotes first. Each ViewHolder picks its title and buttons from the quote's
 * appoint flag and from the order status it reads from the host ODActivity. Button taps go back
 * through the adapter to doQuote or doPay, and a confirmed appointment opens a confirm screen.
 * When that screen returns OK, the host activity is finished.
 */
package g.app.ui._order_detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.gadapter.GAdapterTag;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.api.views.loadmoreview.LoadMoreContainer;
import g.api.views.loadmoreview.LoadMoreHandler;
import g.api.views.loadmoreview.LoadMoreListViewContainer;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.dr.bean.OrderDetailBean;
import g.app.dr.bean.OrderQuotesBean;
import g.app.ui._order_operate.OOQuotesConfirmActivity;
import g.app.ui._order_operate._OOPackage;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.list.MyPTRRefreshLayout;
import g.support.loading.LoadingDialogFragment;
import g.support.loading.SimpleDialog;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 报价单
 */
public class ODQuotesFragment extends MyBaseFragment {
	
	/**
	 * Order id read from the "ID" argument; Bundle.getInt gives 0 if the key is missing, and
	 * getArguments must not be null.
	 */
	private int oid;
	private MyPTRRefreshLayout ptr_refresh;
	private LoadMoreListViewContainer load_more_container;
	private ListView lv_list;
	
	private InsideAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		oid    = getArguments().getInt("ID");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_od_order_quotes,container,false);
		
		setup(v);
		return T.getNoParentView(v);
	}

	private void setup(View v){
		ptr_refresh = v.findViewById(R.id.ptr_refresh);
		GUtils.setDefaultPTR(ptr_refresh, this);
		// The handler is attached while lv_list is still unset, but checkCanDoRefresh only runs
		// once the user pulls, and by then lv_list has been assigned below.
		ptr_refresh.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefresh(false, true);
			}
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_list, header);
			}
		});
		
		load_more_container = v.findViewById(R.id.load_more_container);
		// Scrolling to the end triggers onRefresh(true, false) on its own, which raises mPageNum
		// and appends the results.
		load_more_container.setAutoLoadMore(true);
		load_more_container.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				onRefresh(true, false);
			}
		});

		adapter = new InsideAdapter(this);
		lv_list = v.findViewById(R.id.lv_list);
		lv_list.setAdapter(adapter);
		// Passes the tapped quote as the "DATA" extra, which WorkerHomeActivity reads back with
		// getSerializableExtra.
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OrderQuotesBean.Quotes item = adapter.getItem(position);
				Intent intent = new Intent(getActivity(),WorkerHomeActivity.class);
				intent.putExtra("DATA", item);
				startActivity(intent);
			}
		});
		
		// Starts the first load through the refresh layout once every view and the adapter are in
		// place.
		ptr_refresh.doRefreshFirst();
	}
	
	/**
	 * 获取父Activity保存的数据
	 */
	public OrderDetailBean.Order getOrder_data(){
		// Casts the host to ODActivity, so this fragment may only be hosted by that activity.
		return ((ODActivity)getActivity()).getOrder_data();
	}
	
	/**
	 * 通知父Activity刷新
	 */
	public void refreshParent(){
		((ODActivity)getActivity()).onRefresh(false, false, 1);
	}
	
	/**
	 * Starts at 1 and is reset to 1 by every non-load-more refresh; MyGsonCallBack replaces the
	 * list when it is 1 and appends to it otherwise.
	 */
	private int mPageNum = 1;
	
	@Override
	public void onRefresh(boolean isLoadMore,boolean isPullDown,int... values) {
		// Skips the request once the fragment is detached, because the callback needs an activity
		// context.
		if(getActivity()==null){
			return ;
		}
		if(isLoadMore){
			mPageNum++;
		}else{
			mPageNum = 1;
		}
		UP.getInstance().order(oid, "quotes", new MyGsonCallBack(getActivity(), isLoadMore));
	}
	
	/**
	 * Remembers whether its request was a load-more, so a failure can be reported on the footer
	 * instead of clearing the whole list.
	 */
	private class MyGsonCallBack extends GsonCallBack<OrderQuotesBean> {
		private boolean isLoadMore;
		public MyGsonCallBack(Context context, boolean isLoadMore) {
			super(context);
			this.isLoadMore = isLoadMore;
		}
		@Override
		protected void onDoSuccess(OrderQuotesBean resp) {
			// An empty reply clears the list and sets result state 101; a non-empty one sets 100,
			// whether it replaced or extended the list.
			if(resp.quotes==null || T.isEmpty(resp.quotes)){
				adapter.setDatas(null);
				ptr_refresh.setResultState(101);
			}else{
				if(adapter.getDatas()==null || mPageNum==1){
					adapter.setDatas(resp.quotes);
				}else{
					// Appends to the adapter's current list and passes it back, so setDatas sorts
					// the whole merged list again and appointed quotes stay on top.
					List<OrderQuotesBean.Quotes> old = adapter.getDatas();
					old.addAll(resp.quotes);
					adapter.setDatas(old);
				}
				ptr_refresh.setResultState(100);
			}
			
			// These run on both the empty and the filled branch, so the footer, the pull header
			// and the loading dialog always close after a success.
			adapter.notifyDataSetChanged();
			load_more_container.loadMoreFinish(false, false);
			ptr_refresh.refreshComplete();
            dismissLoading();
		}
		@Override
		public void onFailure(String error) {
			if(isLoadMore){
				super.onFailure(error);
				load_more_container.loadMoreError(0, error);
			}else{
				// A failed first-page or pull refresh drops the rows already shown and shows the
				// error on the refresh layout.
				adapter.setDatas(null);
				adapter.notifyDataSetChanged();
				GUtils.setDefaultPTRError(ptr_refresh, error, null);
			}
		}
	}

	/**
	 * 报价列表的适配器
	 */
	public static class InsideAdapter extends GSimpleAdapter<OrderQuotesBean.Quotes> {
		/**
		 * Kept so that row buttons and the order lookup can reach the fragment from the static
		 * holder.
		 */
		private ODQuotesFragment fragment;
		public InsideAdapter(ODQuotesFragment fragment) {
			super();
			this.fragment = fragment;
			setViewHolderClass(fragment, ViewHolder.class);
		}
		/**
		 * Sorts the given list in place before storing it, so the caller's list is reordered too;
		 * null or empty lists are stored without sorting.
		 */
		@Override
		public void setDatas(List<OrderQuotesBean.Quotes> datas) {
			if(!T.isEmpty(datas)){
				Collections.sort(datas, new Comparator<OrderQuotesBean.Quotes>() {
					@Override
					public int compare(OrderQuotesBean.Quotes p1, OrderQuotesBean.Quotes p2) {
						// Sorts by appoint, highest first; with appoint values 0,1,0 the order
						// becomes 1,0,0, and Collections.sort is stable, so equal quotes keep
						// their server order.
						return p2.appoint - p1.appoint;
					}
				});
			}
			super.setDatas(datas);
		}
		public void doQuote(int index){
			fragment.doQuote(index);
		}
		public void doPay(int index){
			fragment.doPay(index);
		}
		
		public OrderDetailBean.Order getOrder_data(){
			return fragment.getOrder_data();
		}
	}
	
	/**
	 * 报价列表的ViewHolder
	 */
	public static class ViewHolder extends GSimpleViewHolder<OrderQuotesBean.Quotes> {

   	 	private LinearLayout ll_title;
   	 	private TextView tv_title;
    	private ImageView iv_item;
    	
    	private TextView tv_name;
    	private TextView tv_lab_t1;
    	
    	private TextView tv_score_0;
    	private TextView tv_score_1;

    	private TextView tv_quotes_price;//报价费用
    	
    	private TextView bt_next;
    	private TextView bt_pay;

        /**
         * Builds one row and binds its two buttons once; each button finds its row later through
         * the position tag set in showData.
         */
        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter sga) 
        {
        	final InsideAdapter adapter = (InsideAdapter)sga;
            // 得到界面， 得到子控件的引用
        	View v = inflater.inflate(R.layout.adapter_list_quotes, null);

        	ll_title = v.findViewById(R.id.ll_title); 
        	tv_title = v.findViewById(R.id.tv_title); 
    		iv_item = v.findViewById(R.id.iv_img);
    		
    		tv_name = v.findViewById(R.id.tv_name);
    		tv_lab_t1 = v.findViewById(R.id.tv_lab_t1);

    		tv_score_0 = v.findViewById(R.id.tv_score_0);
    		tv_score_1 = v.findViewById(R.id.tv_score_1);
    		
    		tv_quotes_price = v.findViewById(R.id.tv_quotes_price);
        	
    		bt_next = v.findViewById(R.id.bt_next);
    		bt_pay = v.findViewById(R.id.bt_pay);

    		bt_next.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Reads the position that showData stored as the tag, so a recycled row acts
    				// on the item it currently shows.
    				int index = Integer.parseInt(v.getTag().toString());
					adapter.doQuote(index);
    			}
    		});
    		
    		bt_pay.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				int index = Integer.parseInt(v.getTag().toString());
    				adapter.doPay(index);
    			}
    		});
    		// 返回填充的界面
    		return v;
        }
        
        @Override
        public void showData(final int position, GSimpleAdapter<OrderQuotesBean.Quotes> adapter) 
        {  
        	// Status comes from the host activity's order, and it decides which title and buttons
        	// the row shows.
        	InsideAdapter insideAdapter = (InsideAdapter)adapter;
        	final OrderQuotesBean.Quotes data = insideAdapter.getItem(position);
        	//设置参数
        	int status = insideAdapter.getOrder_data().order_status;
        	
            bt_next.setTag(position);
            bt_pay.setTag(position);
        	
        	// Appointed rows never show the quote button, and they show pay only while the status
        	// is 2. Unappointed rows never show pay, and they show the quote button only for
        	// status 1 or 2.
        	if(data.appoint==1){//如果已指派
        		tv_title.setText("已指派的师傅");
        		tv_title.setTextColor(tv_title.getResources().getColor(R.color.c_theme));
        		bt_next.setVisibility(View.GONE);
        		 
        		if(status==2){//如果待付款
        			bt_pay.setVisibility(View.VISIBLE); 
        		}else{
        			bt_pay.setVisibility(View.GONE);
        		}
        	 }else{//未指派
        		 bt_pay.setVisibility(View.GONE);
        		 if(status==1){//报价中
        			tv_title.setText("已报价师傅");
            		tv_title.setTextColor(tv_title.getResources().getColor(R.color.black));
            		bt_next.setVisibility(View.VISIBLE); 
        		 }else if(status==2){//待付款
         			tv_title.setText("其他报价师傅");
             		tv_title.setTextColor(tv_title.getResources().getColor(R.color.c_gray));
             		bt_next.setVisibility(View.VISIBLE);
         		}else{
         		    tv_title.setText("其他报价师傅");
         		    tv_title.setTextColor(tv_title.getResources().getColor(R.color.c_gray));
         		    bt_next.setVisibility(View.GONE);
         		} 
        	 }
        	
        	 //师傅名称
        	 if(T.isEmpty(data.name)){
        		 // Writes the default into the quote itself, so later reads of data.name also see
        		 // it.
        		 data.name = "亿师傅";
        	 } 
        	 tv_name.setText(data.name);
        	 tv_lab_t1.setVisibility(1==data.certification?View.VISIBLE:View.GONE);
        	 
        	 if(data.scores!=null){
        		 tv_score_0.setText(Html.fromHtml("综合评分<font color=red>"+data.scores.praise+"</font>分"));
        		 tv_score_1.setText(Html.fromHtml("好评率<font color=red>"+100+"%</font>"));
        	 }else{
        		 tv_score_0.setText(Html.fromHtml("综合评分<font color=red>-</font>分"));
        		 tv_score_1.setText(Html.fromHtml("好评率<font color=red>-</font>"));
        	 }
        	 
        	 // Shows the price after a full-width yen sign (U+FFE5).
        	 tv_quotes_price.setText("报价："+ "\uffe5" + data.price);
        	 
        	// The image and its enlarge-on-tap listener are set only when isDifferentTag reports a
        	// different avatar for this view.
        	if(GAdapterTag.isDifferentTag(data.avatar, iv_item)){
     			iv_item.setOnClickListener(new View.OnClickListener() {
     				@Override
     				public void onClick(View view) {
     					ArrayList<String> srcArr = new ArrayList<String>();
     					srcArr.add(AppConfig.getCdnHost() + data.avatar);
     					PhotoUtils.toBig(view.getContext(), srcArr, 0);
     				}
     			});
     			GUtils.showRoundedImage(iv_item, AppConfig.getCdnHost() + data.avatar, T.dip2px(iv_item.getContext(), 35.0F),true);
             }
        }
		@Override
		public View createView(LayoutInflater inflater) {
			return null;
		}
    } 
	
	/**
	 * 立即指派
	 */
	public void doQuote(int index) {
		// The index comes from the row button's tag, so it must still be valid in the adapter's
		// current list.
		final OrderQuotesBean.Quotes item = adapter.getItem(index);
		//弹框效果
		SimpleDialog.createDialog(getActivity(), 
				"确定指派师傅 "+item.name+" 为您服务吗？", 
				"指派师傅后24小时未付款，订单将自动关闭哦！", 
				"指派并付款", "取消",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, int which) {
						// Sends the appointment for this order and the chosen quote's id; the
						// callback's onStart shows a "submitting" loading dialog.
						UP.getInstance().order_appoint(oid, item.id, 
								new GsonCallBack<BaseBean>(getActivity()) {
					            @Override
					            public void onStart() {
					                super.onStart();
					                showLoading(LoadingDialogFragment.createDialog("正在提交"), getFragmentManager());
					            }
									@Override
									protected void onDoSuccess(BaseBean resp) {
										//通知父Activity刷新
										refreshParent();
										T.showToast(context, "师傅指派成功");
										dismissLoading();
										OrderDetailBean.Order order = ((ODActivity)getActivity()).getOrder_data();
										// Opens the confirm screen with request code 1000, which
										// onActivityResult watches for.
										_OOPackage.toOrderOperate(ODQuotesFragment.this,OOQuotesConfirmActivity.class, order.id,1000);
										dialog.dismiss();
									}
								}
						);
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				},
				false).show();
		 
	}
	
	/**
	 * 马上付款
	 */
	public void doPay(int index) {
		((ODActivity)getActivity()).btPerformClick(1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Anything other than RESULT_OK, such as the confirm screen being backed out of, leaves
		// the detail screen open.
		if(resultCode != Activity.RESULT_OK){
			return ;
		}
		switch (requestCode) {
		// After a confirmed appointment the host activity passes RESULT_OK to its own caller and
		// closes.
		case 1000:
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
			break;
		}
	}
}
