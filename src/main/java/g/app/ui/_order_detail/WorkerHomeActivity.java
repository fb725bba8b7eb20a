/*
 * Shows the profile of one quoting worker, taken from the Quotes object passed in the "DATA"
 * extra. onCreate reads that object before setContentView, and then setup binds the views and
 * handlers before show fills them in. The header shows the name, a certification label, scores and
 * a tappable avatar, all bound the same way as the quote list rows. The call button dials the
 * worker's mobile number. Two tabs switch the visibility of the service-information panel.
 */
package g.app.ui._order_detail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import g.api.tools.T;
import g.api.tools.gadapter.GAdapterTag;
import g.app.AppConfig;
import g.app.R;
import g.app.dr.bean.OrderQuotesBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GUtils;
import g.support.photo.PhotoUtils;

import java.util.ArrayList;

/**
 * 师傅主页
 */
public class WorkerHomeActivity extends MyBaseActivity {

	/**
	 * Set from the intent in onCreate; show and the click handlers read it, and show may overwrite
	 * its name with a default.
	 */
	private OrderQuotesBean.Quotes data;
	private TabLayout tab_title;

   	private ImageView iv_item;
	
	private TextView tv_name;
	private TextView tv_lab_t1;
	
	private TextView tv_score_0;
	private TextView tv_score_1;

	private TextView bt_next;
	
	private LinearLayout ll_service_info;
	
	private MineMenuView mmv_service_0;
	private MineMenuView mmv_service_1;
	private MineMenuView mmv_service_2;
	private MineMenuView mmv_service_3;
	private MineMenuView mmv_service_4;
	private MineMenuView mmv_service_5;
	private MineMenuView mmv_service_6;
	private MineMenuView mmv_service_7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast needs the "DATA" extra to hold an OrderQuotesBean.Quotes, as the quote list
		// puts there.
		data = (OrderQuotesBean.Quotes)getIntent().getSerializableExtra("DATA");
		
		setContentView(R.layout.activity_worker_home);
		
		setup();
		show();
	}
	
	private void setup(){
		((TextView)findViewById(R.id.tv_top_title)).setText("师傅信息");
		
		this.iv_item = findViewById(R.id.iv_img);
		
		this.tv_name = findViewById(R.id.tv_name);
		this.tv_lab_t1 = findViewById(R.id.tv_lab_t1);
		
		this.tv_score_0 = findViewById(R.id.tv_score_0);
		this.tv_score_1 = findViewById(R.id.tv_score_1);
		
		this.bt_next = findViewById(R.id.bt_next);
		// Dials data.mobile when tapped.
		bt_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				T.openTel(v.getContext(), data.mobile);
			}
		});
 
		// Tab ids 0 and 1 are what onTabSelected checks; 0 shows the service panel and any other
		// id hides it.
		this.tab_title = findViewById(R.id.tab_title);
		TabLayout.Tab tab = tab_title.newTab();
		tab.setId(0);
		tab.setText("服务介绍");
		tab_title.addTab(tab);
		tab = tab_title.newTab();
		tab.setId(1);
		tab.setText("评价");
		tab_title.addTab(tab);
		// The listener is added after both tabs, and it reads ll_service_info only on a later
		// selection, by which time the field is assigned below.
		tab_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) { }
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if(tab.getId()==0){
					ll_service_info.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE keeps the panel's space in the layout, so the page does not shift
					// when the tabs are switched.
					ll_service_info.setVisibility(View.INVISIBLE);
				}
			}
			@Override
			public void onTabUnselected(TabLayout.Tab tab) { }
		});
		
		ll_service_info = findViewById(R.id.ll_service_info);
		mmv_service_0 = findViewById(R.id.mmv_service_0);
		mmv_service_1 = findViewById(R.id.mmv_service_1);
		mmv_service_2 = findViewById(R.id.mmv_service_2);
		mmv_service_3 = findViewById(R.id.mmv_service_3);
		mmv_service_4 = findViewById(R.id.mmv_service_4);
		mmv_service_5 = findViewById(R.id.mmv_service_5);
		mmv_service_6 = findViewById(R.id.mmv_service_6);
		mmv_service_7 = findViewById(R.id.mmv_service_7);
	}

	public void show(){
    	 //师傅名称
   	 	 if(T.isEmpty(data.name)){
   	 		 // An empty name is replaced on the data object itself, the same default the quote
   	 		 // list rows use.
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
   	 	 
   	 	// The avatar is loaded and made tappable only when isDifferentTag reports a new avatar for
   	 	// this image view.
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
   	 	
   	 	//数据
   	 	mmv_service_0.setInfo("家具，灯具，卫浴，晾衣架，窗帘，智能锁，门，净水器");
   	 	mmv_service_1.setInfo("安装，送货到家并安装，维修，送货到楼下，送货到家，返货，保养");
   	 	mmv_service_2.setInfo("上海市上海市黄浦区");
   	 	mmv_service_3.setInfo("黄埔区，徐汇区，长宁区，静安区，普陀区，闸北区，虹口区，杨浦区，闵行区，宝山区，嘉定区，浦东新区，金山区，松江区，青浦区，奉贤区，崇明县");
   	 	mmv_service_4.setInfo("周一至周五(8:00-20:00)");
   	 	mmv_service_5.setInfo("4人");
   	 	mmv_service_6.setInfo("中面");
   	 	mmv_service_7.setInfo("我们维修家具的经验已有4年，技术非常可以，同时我们对安装灯具都非常在行，期望您选择我们为您服务。");
	}
	
	/**
	 * Takes a View parameter, the signature Android needs for an android:onClick handler named in
	 * a layout.
	 */
	public void toPromise(View v){
		new WorkerPromiseDialogFragment().show(getSupportFragmentManager());
	}
	
	
}
