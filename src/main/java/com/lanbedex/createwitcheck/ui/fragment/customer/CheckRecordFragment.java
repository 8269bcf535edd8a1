/*
 * Loads the stored customer's check records from the server, lists them, and shows the selected
 * record as a radar chart of scores against standard scores, as labelled text slots and as a
 * sorted detail list. initData reads the token and customer id, binds three fragment-owned lists
 * to their adapters and starts getDataList, whose response goes to parseCustomerJson. That method
 * fills the lists and draws the first record through setRadarChart, initStyle and initChartData.
 * Clicking a record rebuilds the sorted items and redraws, and deleting one clears all three lists
 * in place before reloading. Error code 20 opens a blocking dialog that leads to the login screen.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.CheckRecordAdapter;
import com.lanbedex.createwitcheck.adapter.customers.CheckTypeAdapter;
import com.lanbedex.createwitcheck.adapter.customers.CustomerCheckResultsAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentCheckRecordBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryCompareActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CheckTypeComparator2;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顾客档案 -- 检测记录
 */
public class CheckRecordFragment extends BaseViewBindingFragment<BaseViewModel, FragmentCheckRecordBinding> {

    /**
     * Read once from SPUtils in initData and sent as CustomerId in every list request; no value
     * comes through fragment arguments.
     */
    private String mCustomerId;
    /**
     * Token read from the access_token_order key; getDataList and deleteCheck both sign their
     * request body with it through RequestTools.getAuth.
     */
    private String accessToken;
    /**
     * Records in server order; the same instance backs checkRecordAdapter, so it is filled with
     * addAll and cleared in place rather than replaced, and click positions index straight into
     * it.
     */
    private List<CheckRecordListBean.ResultBean> checkList;
    /**
     * Tab labels for rvDailyList; parseCustomerJson appends both entries of type on each
     * successful load, so it must be cleared before a reload to avoid duplicate tabs.
     */
    private List<String> dataList;
    /**
     * Sorted copies of the selected record's items, shown by rvCheckResults and handed to
     * HistoryCompareActivity by the compare button.
     */
    private List<CheckRecordListBean.ResultBean.ItemsBean> checkResultsList;
    private CheckRecordAdapter checkRecordAdapter;
    private CheckTypeAdapter checkTypeAdapter;
    private CustomerCheckResultsAdapter checkResultsAdapter;
    private String[] type = {"检测概况","检测详情"}; //只有这种展示方式了
    /**
     * Sent unchanged, together with mTakeCount and mSkipCount, as Type, TakeCount and SkipCount in
     * the list request body; nothing in this class changes them.
     */
    private int mType = 1;
    private int mTakeCount = -1;
    private int mSkipCount = 0;   //默认0
    /**
     * Index of the record whose items are sorted after a load; nothing in this class reassigns it,
     * so every load works on the first record, matching setRadarChart(0).
     */
    private int currentPosition = 0;  //默认第一个
    /**
     * Info of the record currently shown, always set together with checkResultsList so the compare
     * button sends a matching pair; null until the first non-empty load.
     */
    private CheckRecordListBean.ResultBean.InfoBean infoBean;

    /**
     * Maps the first two characters of an item's project name to a rank from 0 to 5; every copied
     * item gets its rank from this map before CheckTypeComparator2 sorts the list.
     */
    private Map<String ,Integer> typeShow;

    /**
     * Takes no arguments; which customer is shown depends only on the customerId value already
     * stored in SPUtils.
     */
    public static CheckRecordFragment newInstance() {
        CheckRecordFragment checkRecordFragment = new CheckRecordFragment();
        return checkRecordFragment;
    }

    @Override
    public void initData() {
        // Both values are read only here, so a token or customer id stored later is not seen by
        // this instance.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // Filled before the request starts because the response handler looks up every item's
        // prefix in it; for example, a project starting with 毛孔 gets rank 5 and one starting with
        // 皮脂 gets rank 0.
        typeShow = new HashMap<>();
        typeShow.put("皮脂",0);
        typeShow.put("皮屑",1);
        typeShow.put("敏感",2);
        typeShow.put("发量",3);
        typeShow.put("发径",4);
        typeShow.put("毛孔",5);

        // The lists and adapters must exist before getDataList's asynchronous callback fills them,
        // and setOnClick attaches listeners to the adapters created here.
        initRecyclerView();
        showLoading();
        getDataList();
        setOnClick();
    }

    /**
     * Creates the three backing lists and binds each to its adapter once; later code only mutates
     * these same instances and calls setNewData or notifyDataSetChanged with them.
     */
    private void initRecyclerView() {
        checkList = new ArrayList<>();
        checkResultsList = new ArrayList<>();
        // The record list and the result list use CustomLinearLayoutManager with scrolling
        // switched on, while the tab row uses a plain horizontal LinearLayoutManager.
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);  //允许rv滑动
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        checkRecordAdapter = new CheckRecordAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkRecordAdapter);

        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        getVb().rvDailyList.setLayoutManager(linearLayoutManager);
        checkTypeAdapter = new CheckTypeAdapter(dataList);
        getVb().rvDailyList.setAdapter(checkTypeAdapter);

        CustomLinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(mContext);
        layoutManager2.setScrollEnabled(true);  //允许rv滑动
        getVb().rvCheckResults.setLayoutManager(layoutManager2);
        checkResultsAdapter = new CustomerCheckResultsAdapter(checkResultsList);
        getVb().rvCheckResults.setAdapter(checkResultsAdapter);

    }

    /**
     * Body: {"CustomerId":"x","Type":x,"TakeCount":x,"SkipCount":x}
     */
    private void getDataList() {

        // The body is serialized once with fastjson, and the same string is both signed for Auth
        // and sent as Data, so the two always describe the same request.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId",mCustomerId);
        jsonObject.put("Type",mType);
        jsonObject.put("TakeCount",mTakeCount);
        jsonObject.put("SkipCount",mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为=="+ orderBean);

        //获取Auth
        String token = accessToken;
        String dataString;
        dataString = orderBean;
        // The Auth object is derived from the body string and token, then turned into JSON and
        // sent as the Auth form parameter beside Data.
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // On success the body goes to parseCustomerJson, which appends to the lists rather than
        // replacing them, so any reload must clear them first.
        OkGo.<String>post(Constants.CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type","application/json")
                .params("Auth", mobile)
                .params("Data",orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view is hidden before parsing starts, so it is already gone
                        // if parsing the body fails.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);

                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only hides loading and logs; on a transport error the lists stay as they
                        // were and the user sees no message.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });

    }

    /**
     * The Success flag picks the branch: true parses the whole body with Gson into
     * CheckRecordListBean, false reads Error.Code and Error.Message from the raw fastjson object.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        Boolean mSuccess = jsonObject.getBoolean("Success");
        if (mSuccess) {
            Gson gson = new Gson();
            CheckRecordListBean checkRecordListBean = gson.fromJson(result, CheckRecordListBean.class);
            if (checkRecordListBean != null) {
                //获取数据List
                for(int i = 0; i < type.length; i++) {
                    // Adds both labels to whatever dataList already holds; parseDeleteJcJson
                    // clears it first, so a reload still ends with exactly two tabs.
                    dataList.add(type[i]);
                }
                checkTypeAdapter.setNewData(dataList);
                //获取检测记录list
                checkList.addAll(checkRecordListBean.getResult());
                // Appends the server list to checkList; on both a first load and a reload after
                // delete checkList is empty at this point, so index 0 here is the server's first
                // record.
                checkRecordAdapter.setNewData(checkList);

                //先获取列表条数 是否有数据
                int showCount = checkList.size();
                // With no records, the chart block and the title row become INVISIBLE, keeping
                // their space, the empty image shows and a toast explains; the item sorting below
                // is skipped because there is no record to index.
                if (showCount == 0) {    //无数据
                    if (getVb().rlCheck != null) {
                        getVb().rlCheck.setVisibility(View.INVISIBLE);
                        getVb().rlTitle1.setVisibility(View.INVISIBLE);
                        getVb().ivNoData.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showShort("暂无检测记录！");
                } else {  //有数据
                    if (getVb().rlCheck != null) {
                        getVb().rlCheck.setVisibility(View.VISIBLE);
                        getVb().rlTitle1.setVisibility(View.VISIBLE);
                        getVb().ivNoData.setVisibility(View.GONE);
                    }
                    //获取检测结果字段信息,根据字段顺序排列
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkRecordListBean.getResult().get(currentPosition).getItems();
                    // This path expects the first record's items list to be non-null, unlike
                    // setRadarChart, which checks for null before reading it.
                    infoBean = checkRecordListBean.getResult().get(currentPosition).getInfo();
                    //需要把顺序改变：
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();
                    for(int i = 0; i < itemsBeanLists.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                        // Items are copied into new beans carrying their rank in mType, so sorting
                        // never reorders the lists held by the parsed response or checkList. Each
                        // project name needs at least two characters and must start with one of
                        // the six typeShow keys, because the looked-up rank is unboxed to int with
                        // no default.
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();

                        LogUtils.i("得到的顺序==="+ typeShow.get(itemsBean.getProject().substring(0,2)));
                        int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                        itemsBean1.setScore(itemsBean.getScore());
                        itemsBean1.setStandardScore(itemsBean.getStandardScore());
                        itemsBean1.setProject(itemsBean.getProject());
                        itemsBean1.setResultImage(itemsBean.getResultImage());
                        itemsBean1.setResultText(itemsBean.getResultText());
                        itemsBean1.setmType(myType);

                        itemsBeans.add(itemsBean1);
                    }
                    // The same copy and sort run in setRadarChart and the ll_content click, so the
                    // chart axes, the text slots and the detail list all follow one order;
                    // setRadarChart(0) then draws the record that was just sorted.
                    Collections.sort(itemsBeans,new CheckTypeComparator2());
                    //显示第一条记录的雷达图
                    setRadarChart(0);
                    //然后再设置检测结果detial以RV形式显示
                    checkResultsList.addAll(itemsBeans);
                    // checkResultsList is empty before the addAll on both a first load and a
                    // reload, so it ends holding exactly the sorted items of the shown record.
                    checkResultsAdapter.setNewData(checkResultsList);
                }

            }
        }else {
            //请求失败
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // Code 20 leads to the blocking dialog that sends the user to login; any other code
            // only shows its Message as a short toast.
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code != 20) {

                ToastUtils.showShort("" + error_description);

            }else {
                //提示后跳转登录
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Builds a dialog with a single confirm button and no cancel, so the only way to close it
     * leaves this screen for login.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancelable off, the back key and taps outside the dialog do nothing, leaving
        // tv_confirm_chexiao as the only exit.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28 percent of the default display width, applied after show(); on a display
        // 1920 pixels wide the cast gives 537 pixels.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);  //即宽度的28%
        layoutParams.gravity = Gravity.CENTER;  //弹框居中显示
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The shared layout's success divider and cancel button are hidden, leaving only the
        // message text and the confirm button.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts LoginActivity before finishing the host activity, then clears
                // CalculateUtil data and calls finishAllActivity on the base class's stack helper.
                dialog.dismiss();
                //跳转至登陆界面
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * 设置RadarChart 每条记录对应不同的数据
     */
    private void setRadarChart(int position) {
        //开始初始化 雷达图
        List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkList.get(position).getItems();
        // A record whose items list is null leaves the chart, texts and slot visibility exactly as
        // the previously shown record set them.
        if(itemsBeanLists !=null) {
            List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanList = new ArrayList<>();
            for(int i = 0; i < itemsBeanLists.size(); i++) {
                CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                // Same copy, rank and sort as parseCustomerJson, so the chart's axis order matches
                // the detail list the caller builds from the same items.
                CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();

                LogUtils.i("得到的顺序==="+ typeShow.get(itemsBean.getProject().substring(0,2)));
                int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                itemsBean1.setScore(itemsBean.getScore());
                itemsBean1.setStandardScore(itemsBean.getStandardScore());
                itemsBean1.setProject(itemsBean.getProject());
                itemsBean1.setResultImage(itemsBean.getResultImage());
                itemsBean1.setResultText(itemsBean.getResultText());
                itemsBean1.setmType(myType);

                itemsBeanList.add(itemsBean1);
            }

            //进行排序
            Collections.sort(itemsBeanList,new CheckTypeComparator2());
            //绘图的数据
            List<String> portraitList = new ArrayList<>();   //实际
            List<String> portraitList1 = new ArrayList<>();   //标准

            // Both lists are filled in one loop, so entry i of actual and of standard always
            // belongs to the same check item, which keeps the two radar polygons aligned axis by
            // axis.
            for(int i = 0; i < itemsBeanList.size(); i++) {
                CheckRecordListBean.ResultBean.ItemsBean items = itemsBeanList.get(i);
                portraitList.add(items.getScore() + "");
                portraitList1.add(items.getStandardScore() + "");
            }

            // Styling is reapplied on every call, which also restarts the 1400 ms animation each
            // time a record is selected.
            initStyle(itemsBeanList.size());
            //加载各种数据源
            initChartData(portraitList, portraitList1);

            //根据检测项数量切换底部显示
            if (itemsBeanList.size() == 6) { //6项
                getVb().ll2.setVisibility(View.GONE);
                getVb().ll3.setVisibility(View.GONE);
                getVb().ll4.setVisibility(View.GONE);
                getVb().ll5.setVisibility(View.GONE);

                // ll6 to ll10 hold the six-item slots and ll2 to ll5 the five-item ones; slot 1
                // (tv1, tvCheck1) is used by both layouts.
                getVb().ll6.setVisibility(View.VISIBLE);
                getVb().ll7.setVisibility(View.VISIBLE);
                getVb().ll8.setVisibility(View.VISIBLE);
                getVb().ll9.setVisibility(View.VISIBLE);
                getVb().ll10.setVisibility(View.VISIBLE);

                // The sorted items fill slots in the order 1, 7, 8, 6, 10, 9, so an item of a
                // given rank always lands in the same views.
                CheckRecordListBean.ResultBean.ItemsBean items = itemsBeanList.get(0);
                CheckRecordListBean.ResultBean.ItemsBean items1 = itemsBeanList.get(1);
                CheckRecordListBean.ResultBean.ItemsBean items2 = itemsBeanList.get(2);
                CheckRecordListBean.ResultBean.ItemsBean items3 = itemsBeanList.get(3);
                CheckRecordListBean.ResultBean.ItemsBean items4 = itemsBeanList.get(4);
                CheckRecordListBean.ResultBean.ItemsBean items5 = itemsBeanList.get(5);

                int mScore1 = items.getScore();
                int mStandardScore1 = items.getStandardScore();
                // A score strictly below its standard turns red, otherwise dark; for example, 55
                // against 60 is red, while 60 against 60 stays dark.
                if (mScore1 < mStandardScore1) {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore2 = items1.getScore();
                int mStandardScore2 = items1.getStandardScore();
                if (mScore2 < mStandardScore2) {
                    getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv7Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore3 = items2.getScore();
                int mStandardScore3 = items2.getStandardScore();
                if (mScore3 < mStandardScore3) {
                    getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv8Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore4 = items3.getScore();
                int mStandardScore4 = items3.getStandardScore();
                if (mScore4 < mStandardScore4) {
                    getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv6Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore5 = items4.getScore();
                int mStandardScore5 = items4.getStandardScore();
                if (mScore5 < mStandardScore5) {
                    getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv10Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore6 = items5.getScore();
                int mStandardScore6 = items5.getStandardScore();
                if (mScore6 < mStandardScore6) {
                    getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv9Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }

                //设置Text 检测项目检测结果
                getVb().tvCheck1Show.setText(items.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items.getProject().substring(0,2));
                // The Show label uses the two-character prefix, except that 毛孔 is shown as 毛孔&菌群;
                // the Title label adds a full-width colon, and the score is wrapped in
                // parentheses, so a score of 72 reads (72).
                getVb().tv1.setText("(" + items.getScore() + ")");
                getVb().tvCheck1Title.setText(items.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items.getProject().substring(0, 2) + "："));
                getVb().tvCheck1.setText("" + items.getResultText());

                getVb().tvCheck7Show.setText(items1.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items1.getProject().substring(0,2));
                getVb().tv7Show.setText("(" + items1.getScore() + ")");
                getVb().tvCheck7Title.setText(items1.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items1.getProject().substring(0,2) + "："));
                getVb().tvCheck7.setText("" + items1.getResultText());

                getVb().tvCheck8Show.setText(items2.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items2.getProject().substring(0,2));
                getVb().tv8Score.setText("(" + items2.getScore() + ")");
                getVb().tvCheck8Title.setText(items2.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items2.getProject().substring(0,2) + "："));
                getVb().tvCheck8.setText("" + items2.getResultText());

                getVb().tvCheck6Show.setText(items3.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items3.getProject().substring(0,2));
                getVb().tv6Score.setText("(" + items3.getScore() + ")");
                getVb().tvCheck6Title.setText(items3.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items3.getProject().substring(0,2) + "："));
                getVb().tvCheck6.setText("" + items3.getResultText());

                getVb().tvCheck10Show.setText(items4.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items4.getProject().substring(0,2));
                getVb().tv10Score.setText("(" + items4.getScore() + ")");
                getVb().tvCheck10Title.setText(items4.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items4.getProject().substring(0,2) + "："));
                getVb().tvCheck10.setText("" + items4.getResultText());

                getVb().tvCheck9Show.setText(items5.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群":items5.getProject().substring(0,2));
                getVb().tv9Score.setText("(" + items5.getScore() + ")");
                getVb().tvCheck9Title.setText(items5.getProject().substring(0,2).equals("毛孔")?"毛孔&菌群：":(items5.getProject().substring(0,2) + "："));
                getVb().tvCheck9.setText("" + items5.getResultText());

            } else { //5项
                getVb().ll2.setVisibility(View.VISIBLE);
                getVb().ll3.setVisibility(View.VISIBLE);
                getVb().ll4.setVisibility(View.VISIBLE);
                getVb().ll5.setVisibility(View.VISIBLE);

                getVb().ll6.setVisibility(View.INVISIBLE);
                getVb().ll7.setVisibility(View.GONE);
                getVb().ll8.setVisibility(View.GONE);
                getVb().ll9.setVisibility(View.GONE);
                getVb().ll10.setVisibility(View.GONE);

                // Five sorted items map in order to slots 1 to 5; if a record had more than five
                // but not six items, the extra ones would still appear on the chart but get no
                // text slot.
                CheckRecordListBean.ResultBean.ItemsBean items = itemsBeanList.get(0);
                CheckRecordListBean.ResultBean.ItemsBean items1 = itemsBeanList.get(1);
                CheckRecordListBean.ResultBean.ItemsBean items2 = itemsBeanList.get(2);
                CheckRecordListBean.ResultBean.ItemsBean items3 = itemsBeanList.get(3);
                CheckRecordListBean.ResultBean.ItemsBean items4 = itemsBeanList.get(4);

                int mScore1 = items.getScore();
                int mStandardScore1 = items.getStandardScore();
                // Same red-when-below rule as the six-item branch, applied to tv1 and then tv2Show
                // through tv5Score.
                if (mScore1 < mStandardScore1) {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv1.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore2 = items1.getScore();
                int mStandardScore2 = items1.getStandardScore();
                if (mScore2 < mStandardScore2) {
                    getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv2Show.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore3 = items2.getScore();
                int mStandardScore3 = items2.getStandardScore();
                if (mScore3 < mStandardScore3) {
                    getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv3Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore4 = items3.getScore();
                int mStandardScore4 = items3.getStandardScore();
                if (mScore4 < mStandardScore4) {
                    getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv4Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }
                int mScore5 = items4.getScore();
                int mStandardScore5 = items4.getStandardScore();
                if (mScore5 < mStandardScore5) {
                    getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.redColor));
                } else {
                    getVb().tv5Score.setTextColor(mContext.getResources().getColor(R.color.blackMidColor));
                }

                //设置Text 检测项目检测结果
                getVb().tvCheck1Show.setText(items.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群":items.getProject().substring(0, 2));
                getVb().tv1.setText("(" + items.getScore() + ")");
                getVb().tvCheck1Title.setText(items.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群：":(items.getProject().substring(0, 2) + "："));
                getVb().tvCheck1.setText("" + items.getResultText());

                getVb().tvCheck2Show.setText(items1.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群":items1.getProject().substring(0, 2));
                getVb().tv2Show.setText("(" + items1.getScore() + ")");
                getVb().tvCheck2Title.setText(items1.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群：":(items1.getProject().substring(0, 2) + "："));
                getVb().tvCheck2.setText("" + items1.getResultText());

                getVb().tvCheck3Show.setText(items2.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群":items2.getProject().substring(0, 2));
                getVb().tv3Score.setText("(" + items2.getScore() + ")");
                getVb().tvCheck3Title.setText(items2.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群：":(items2.getProject().substring(0, 2) + "："));
                getVb().tvCheck3.setText("" + items2.getResultText());

                getVb().tvCheck4Show.setText(items3.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群":items3.getProject().substring(0, 2));
                getVb().tv4Score.setText("(" + items3.getScore() + ")");
                getVb().tvCheck4Title.setText(items3.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群：":(items3.getProject().substring(0, 2) + "："));
                getVb().tvCheck4.setText("" + items3.getResultText());

                getVb().tvCheck5Show.setText(items4.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群":items4.getProject().substring(0, 2));
                getVb().tv5Score.setText("(" + items4.getScore() + ")");
                getVb().tvCheck5Title.setText(items4.getProject().substring(0, 2).equals("毛孔")?"毛孔&菌群：":(items4.getProject().substring(0, 2) + "："));
                getVb().tvCheck5.setText("" + items4.getResultText());
            }
        }
    }


    /**
     * 初始化风格样式
     */
    private void initStyle(int count) {
        // Only the chart's appearance is set here; the record's values are attached afterwards by
        // initChartData.
        getVb().chart.setBackgroundColor(Color.WHITE);

        //不显示描述
        getVb().chart.getDescription().setEnabled(false);

        //设置webcolor
        getVb().chart.setWebLineWidth(1.2f);
        getVb().chart.setWebColor(Color.LTGRAY);
        getVb().chart.setWebLineWidthInner(1.2f);
        getVb().chart.setWebColorInner(Color.LTGRAY);
        getVb().chart.setWebAlpha(100);

        //不能旋转的
        getVb().chart.setRotationEnabled(false);

        //创建动态信息
        getVb().chart.animateXY(1400, 1400);

        //设置轴线值
        XAxis xAxis = getVb().chart.getXAxis();
        // The X axis is disabled, so item names appear only in the text slots that setRadarChart
        // fills.
        xAxis.setEnabled(false);

        YAxis yAxis = getVb().chart.getYAxis();
        // The radial range is fixed at 0 to 80 instead of following the data, so every record is
        // drawn on the same scale and a score of 40 always reaches half the radius.
        yAxis.setLabelCount(5, false);   //5个标签，不强制
        //改变y轴的字体大小！！！
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(false);

        //用来设置雷达表的图例（注释）
        Legend l = getVb().chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * 设置雷达图数据
     *
     * @param portraitList  实际
     * @param portraitList1 标准
     */
    private void initChartData(List<String> portraitList, List<String> portraitList1) {
        // Scores arrive as strings and are parsed back to floats; Float.valueOf throws
        // NumberFormatException on text that is not a number.
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();

        for (int i = 0; i < portraitList1.size(); i++) {
            float val = Float.valueOf(portraitList1.get(i));
            entries1.add(new RadarEntry(val));
        }

        for (int i = 0; i < portraitList.size(); i++) {
            float val = Float.valueOf(portraitList.get(i));
            entries2.add(new RadarEntry(val));
        }

        RadarDataSet set1;
        RadarDataSet set2;

        // set1 is the standard polygon in green and set2 the actual one in blue; both fills are
        // fully transparent, so only the outlines show and neither hides the other.
        set1 = new RadarDataSet(entries1, "");//第一次画
        set1.setColor(Color.rgb(43, 199, 49));   //绿色  标准
        set1.setFillColor(Color.argb(0, 255, 255, 255));
        set1.setDrawFilled(true);
        set1.setFillAlpha(0);
        set1.setLineWidth(1.4f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        LogUtils.i("此时数据源的大小===" + entries2.size());
        set2 = new RadarDataSet(entries2, "");
        set2.setColor(Color.rgb(2, 114, 202));    //天蓝色  实际
        set2.setFillColor(Color.argb(0, 255, 255, 255));  //第一个参数是透明度！
        set2.setDrawFilled(true);
        set2.setFillAlpha(0);
        set2.setLineWidth(1.4f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        // The standard set is added first and drawn underneath, so the actual outline lies on top
        // where the two overlap.
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);   //第一个层先画
        sets.add(set2);   //第二个层后画

        RadarData data = new RadarData(sets);
        data.setValueTextSize(10f);
        // Per-point values are turned off, so the text size and colour set here stay invisible for
        // as long as drawing values remains off.
        data.setDrawValues(false);
        data.setValueTextColor(getResources().getColor(R.color.appThemeColor));
        // setData replaces the previous record's sets entirely, and invalidate triggers the
        // redraw.
        getVb().chart.setData(data);
        getVb().chart.invalidate();
    }

    //删除检测结果
    private void deleteCheck(CheckRecordListBean.ResultBean resultBean) {
        // Deletes as soon as it is called; the body carries only the record's Info Id and is
        // signed in the same way as the list request.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id",resultBean.getInfo().getId());
        String orderBean = jsonObject.toJSONString();
        //获取Auth
        String token = accessToken;
        String dataString;
        dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        OkGo.<String>post(Constants.DELETE_JC_INFO)
                .tag(this)
                .headers("Content-Type","application/json")
                .params("Auth", mobile)
                .params("Data",orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);

                        parseDeleteJcJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error only the loading view is hidden; the record stays
                        // in the list.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * On Success the three lists are cleared in place and pushed to their adapters before
     * getDataList runs, because parseCustomerJson appends to them; a false Success changes nothing
     * and shows no message.
     */
    private void parseDeleteJcJson(String result) {
        Boolean mCode = JSONObject.parseObject(result).getBoolean("Success");
        if (mCode) {
            //删除成功 之后需要刷新一次列表
            checkList.clear();
            dataList.clear();
            checkResultsList.clear();
            checkResultsAdapter.setNewData(checkResultsList);
            checkRecordAdapter.setNewData(checkList);
            // The highlight returns to row 0 because the reload always draws the first record.
            checkRecordAdapter.setCurrentItem(0);
            getDataList();
        }
    }

    public void setOnClick() {
        // btn_delete and ll_content are child views of a record row; position indexes both the
        // adapter data and checkList, which are the same list.
        checkRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_delete: //删除检测记录
                    deleteCheck(checkRecordAdapter.getData().get(position));
                    break;
                case R.id.ll_content:
                    // The highlight moves first, then checkResultsList is emptied and the adapter
                    // notified, so the detail list never holds items from two records at once.
                    checkRecordAdapter.setCurrentItem(position);
                    checkRecordAdapter.notifyDataSetChanged();
                    //清空原有的信息
                    checkResultsList.clear();
                    checkResultsAdapter.notifyDataSetChanged();
                    //获取检测结果字段信息
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeanLists = checkList.get(position).getItems();
                    // infoBean and checkResultsList are replaced together so the compare button
                    // always sends the info and items of the highlighted record.
                    infoBean = checkList.get(position).getInfo();
                    //需要把顺序改变：
                    List<CheckRecordListBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();
                    for(int i = 0; i < itemsBeanLists.size(); i++) {
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean = itemsBeanLists.get(i);
                        CheckRecordListBean.ResultBean.ItemsBean itemsBean1 = new CheckRecordListBean.ResultBean.ItemsBean();

                        LogUtils.i("得到的顺序==="+ typeShow.get(itemsBean.getProject().substring(0,2)));
                        int myType = typeShow.get(itemsBean.getProject().substring(0,2));
                        itemsBean1.setScore(itemsBean.getScore());
                        itemsBean1.setStandardScore(itemsBean.getStandardScore());
                        itemsBean1.setProject(itemsBean.getProject());
                        itemsBean1.setResultImage(itemsBean.getResultImage());
                        itemsBean1.setResultText(itemsBean.getResultText());
                        itemsBean1.setmType(myType);

                        itemsBeans.add(itemsBean1);
                    }
                    // Sorted the same way as inside setRadarChart, so the redrawn chart axes and
                    // the detail list filled below share one order.
                    Collections.sort(itemsBeans,new CheckTypeComparator2());
                    //重新画雷达图
                    setRadarChart(position);
                    //设置第二个处完善信息
                    checkResultsList.addAll(itemsBeans);
                    checkResultsAdapter.setNewData(checkResultsList);
                    break;
            }
        });

        //获取tab index
        checkTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tab 0 shows the chart block llRecord1 and makes the result list INVISIBLE; any other
            // tab shows the list and removes llRecord1 with GONE.
            checkTypeAdapter.setCurrentItem(position);
            checkTypeAdapter.notifyDataSetChanged();
            if (position == 0) {   //图表
                getVb().rvCheckResults.setVisibility(View.INVISIBLE);
                getVb().llRecord1.setVisibility(View.VISIBLE);
            } else {                 //列表
                getVb().rvCheckResults.setVisibility(View.VISIBLE);
                getVb().llRecord1.setVisibility(View.GONE);
            }
        });

        //对比功能
        getVb().tvCompare.setOnClickListener(v -> {
            // A fresh ResultBean carries the displayed sorted items and their info as the
            // resultBean extra, which requires ResultBean to be Serializable or Parcelable; before
            // the first non-empty load it holds an empty list and null info.
            CheckRecordListBean.ResultBean resultBean = new CheckRecordListBean.ResultBean();
            resultBean.setItems(checkResultsList);
            resultBean.setInfo(infoBean);
            Intent intent = new Intent(mContext, HistoryCompareActivity.class);
            intent.putExtra("resultBean", resultBean);
            startActivity(intent);
        });
    }



}
