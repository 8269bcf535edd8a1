/*
 * Shows a list of goods fetched from the server, with keyword search, tag filters, a detail screen
 * on row tap and a quantity dialog that places an order. initData reads the stored token and
 * customer id, builds the list, starts the first fetch, then creates the filter dialog and wires
 * every listener. getDataList posts the keyword and tag strings with an Auth value from
 * RequestTools.getAuth; parseCustomerJson appends the results to treatRecordList, the list the
 * adapter also holds. Search and filter confirmation both clear that list before fetching again.
 * Ordering runs shoppingDialog, then getShopping, then parseAddJson, and error code 20 from either
 * request opens showOutDiaLog, which returns to login.
 */
package com.lanbedex.createwitcheck.ui.fragment.takegood;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.takegood.GoodsListPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentGoodsListBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareGoodsDetailPortActivity;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;
import com.lanbedex.createwitcheck.ui.dialog.goods.GoodsFilterDialog;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.utils.SoftKeyboardUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentGoodsListBinding> {

    /**
     * Keyword sent as "Search"; it stays null until the first search, and fastjson's toJSONString
     * leaves out null-valued keys by default.
     */
    private String mSearch;

    /**
     * Read once in initData from the "access_token_order" preference and used to build the Auth
     * value for both the list and the order request.
     */
    private String accessToken;

    /**
     * Sent as "CustomerId" in every order body.
     */
    private String mCustomerId;

    /**
     * This and the two tag fields below are set only when the filter dialog is confirmed, and stay
     * null before that.
     */
    private String mTagGongnengList;

    private String mTagShiyongList;

    private String mTagZhidiList;

    /**
     * The same instance is handed to the adapter, so click positions index straight into it; it
     * must stay in step with what the adapter shows.
     */
    private List<TreatListBean.ResultBean> treatRecordList;

    private GoodsListPortAdapter goodsListAdapter;

    //筛选对话框
    private GoodsFilterDialog goodsFilterDialog;

    /**
     * Captured once in initData; it picks the dialog widths and is passed to the filter dialog.
     */
    private int orientation;

    public static GoodsListPortFragment newInstance() {
        GoodsListPortFragment goodsListPortFragment = new GoodsListPortFragment();
        return goodsListPortFragment;
    }

    @Override
    public void initData() {
        // The order below matters: the list and adapter must exist before getDataList can deliver
        // results, and setOnClick needs both goodsListAdapter and goodsFilterDialog to be created
        // already.
        orientation = mContext.getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        //会员ID
        mCustomerId = SPUtils.getInstance().getString("customerId");
        initRecyclerView();
        showLoading();
        getDataList();
        goodsFilterDialog = new GoodsFilterDialog(mContext,orientation);
        goodsFilterDialog.setTagData(Constants.RESULT_BEAN);
        setOnClick();
    }

    /**
     * @Explain 初始化列表
     */
    private void initRecyclerView() {
        /*********************** 设置主内容列表RecyclerView ***************************/
        treatRecordList = new ArrayList<>();
        // Scrolling is switched on explicitly on the custom manager before it is attached.
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        // The adapter gets the shared list, not a copy of it.
        goodsListAdapter = new GoodsListPortAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(goodsListAdapter);
    }

    /**
     * @Explain 获取商品信息列表
     */
    private void getDataList() {
        // The body is built from the current search and tag fields, so each fetch reflects the
        // latest search or filter choice.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TagGongnengList", mTagGongnengList);
        jsonObject.put("TagShiyongList", mTagShiyongList);
        jsonObject.put("TagZhidiList", mTagZhidiList);
        // This one string is both signed by RequestTools.getAuth and sent as "Data", so the
        // signature is made over exactly the body that goes out.
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        //生成auth
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        //创建请求
        PostRequest request = OkGo.<String>post(Constants.HAIR_GOODS_LIST_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean);
        // On success the loading view is hidden and the body parsed. On error it is only hidden
        // and logged, so a list cleared by a search stays empty.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseCustomerJson(result);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });

    }

    /**
     * @Explain 解析数据
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // "Success" picks the branch: on true the whole body is mapped to TreatListBean with Gson,
        // and on false the "Error" object is read.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            TreatListBean treatListBean = gson.fromJson(result, TreatListBean.class);
            if (treatListBean != null) {
                int mSize = treatListBean.getResult().size();
                // An empty result shows the no-data image and a toast; any other size hides the
                // image again.
                if(mSize == 0){
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无相关数据显示！");
                }else{
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // Results are appended, not replaced, which is why searchGoods and the filter
                // confirm clear the list before each fetch.
                treatRecordList.addAll(treatListBean.getResult());
                goodsListAdapter.setNewData(treatRecordList);
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 gets the blocking return-to-login dialog; any other code only shows its
            // message as a toast.
            if (error_code == 20){
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }else{
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * @Explain 登录失效提示对话框，确认后返回登录页
     */
    private void showOutDiaLog(String error_description) {
        // Builds the login-expired dialog. Its width is a share of the display width: 28% in
        // landscape, 48% in portrait. On a 1920 px wide landscape display, 1920 × 0.28 = 537.6,
        // which the int cast truncates to 537.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Because the dialog cannot be cancelled, back or an outside tap will not close it; only
        // the confirm button does.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding the success view and the cancel button leaves a single confirm action, so the
        // user cannot stay on this screen.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm opens LoginActivity, finishes the host activity, clears data through
                // CalculateUtil and then finishes every activity on the stack.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
                //注销退出清除本地覆盖数据
            }
        });
    }

    /**
     * @Explain 搜索商品
     */
    private void searchGoods() {
        // The list is cleared and the adapter notified before the request, so old rows vanish
        // while loading. The trimmed keyword replaces mSearch, and an empty box sends "" rather
        // than leaving the key out.
        KeyboardUtils.hideSoftInput(getActivity());
        treatRecordList.clear();
        goodsListAdapter.notifyDataSetChanged();
        mSearch = getVb().etKeyWord.getText().toString().trim();
        showLoading();
        getDataList();
    }

    /**
     * @Explain 增加数量对话框
     */
    private void shoppingDialog(TreatListBean.ResultBean resultBean) {
        // Quantity dialog for one goods row. It is 36% of the display width in landscape and 56%
        // in portrait; for example, 1080 × 0.56 = 604.8, which becomes 604.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);//设置透明
        //点击数量加减号
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iconAddIv = (ImageView) view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = (ImageView) view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = (EditText) view.findViewById(R.id.count_num_et);
        // Places the cursor after any preset text in the count box.
        countNumEt.setSelection(countNumEt.getText().length());
        TextView tvShowGoods = (TextView) view.findViewById(R.id.tv_show_goods);
        TextView tvConfirmCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        tvShowGoods.setText("" + resultBean.getName());
        // Minus: an empty box only gets a toast. A value of 1 or more is lowered by one, so "1"
        // becomes "0"; a value of 0 or less is set to 0 with a toast, so the count never goes
        // below 0 through this button.
        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();
                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                } else {
                    int countSub = Integer.parseInt(substract);
                    if (countSub >= 1) {
                        countSub--;
                    } else if (countSub <= 0) {
                        countSub = 0;
                        ToastUtils.showShort("最小数量为0");
                    }
                    countNumEt.setText("" + countSub);
                }
            }
        });

        // Plus: an empty box gets a toast; otherwise the parsed value goes up by one, so "3"
        // becomes "4".
        iconAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String add = countNumEt.getText().toString();
                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                } else {
                    int countAdd = Integer.parseInt(add);
                    countAdd++;
                    countNumEt.setText("" + countAdd);
                }
            }
        });
        // showOrHideSoftKeyboard toggles, so the isSoftShowing check makes it only hide an open
        // keyboard before dismissing.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    //打开或关闭软键盘
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                dialog.dismiss();
            }
        });
        // Same as the close icon: hide the keyboard if it is open, then dismiss without ordering.
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    //打开或关闭软键盘
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                dialog.dismiss();
            }
        });
        // Confirm rejects an empty box and the exact text "0". Otherwise it shows loading and
        // posts Id, CustomerId and the parsed Quantity; the dialog stays open until the response
        // arrives.
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品id
                String mId = resultBean.getId();
                //购买数量
                String mQuantity = countNumEt.getText().toString().trim();
                if(TextUtils.isEmpty(mQuantity)){
                    ToastUtils.showShort("订购数量不能为空！");
                }else if(mQuantity.equals("0")){
                    ToastUtils.showShort("订购数量不能为0！");
                }else{
                    showLoading("订购中...");
                    int mNum = Integer.valueOf(mQuantity);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Id", mId);
                    jsonObject.put("CustomerId", mCustomerId);
                    jsonObject.put("Quantity", mNum);

                    String orderBean = jsonObject.toJSONString();
                    LogUtils.i("body值为==" + orderBean);
                    getShopping(orderBean,dialog);
                }
            }
        });

    }


    /**
     * @Explain 购买商品
     */
    private void getShopping(String orderBean,AlertDialog dialog) {
        //生成auth
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        //创建请求
        PostRequest request = OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean);
        // Only success closes the dialog, through parseAddJson; on error the loading view is
        // hidden and the dialog stays open for a retry.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseAddJson(result,dialog);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });

    }

    /**
     * @Explain 解析数据
     */
    private void parseAddJson(String result,AlertDialog dialog) {
        // The dialog is dismissed first, whatever the outcome, so a code-20 login dialog or toast
        // is not shown behind it.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        // Success only shows a toast; the list is not refetched after an order.
        if (mCode){
            ToastUtils.showShort("订购成功！");
        }else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Same error split as the list request: code 20 forces re-login, and any other code is
            // shown as a toast.
            if (error_code == 20){
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }else{
                ToastUtils.showShort("" + error_description);
            }
        }
    }


    /**
     * Must run after initRecyclerView and after goodsFilterDialog is created, since it registers
     * listeners on both.
     */
    public void setOnClick() {

        //筛选
        getVb().ivFilter.setOnClickListener(v ->{
            // The keyboard is hidden before the filter dialog opens so it does not stay over the
            // dialog.
            KeyboardUtils.hideSoftInput(getActivity());
            goodsFilterDialog.show();
        } );


        //搜索商品
        getVb().ivSearch.setOnClickListener(v -> {
            searchGoods();
        });

        //点击增加数量
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                shoppingDialog(resultBean);
            }
        });
        //点击Item条目查看详情
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, TakeGoodCareGoodsDetailPortActivity.class);
                intent.putExtra("resultBean", resultBean);
                mContext.startActivity(intent);
            }
        });
        //editText键盘输入回车监听
        getVb().etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search, and returning true consumes
                // it; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索发送请求
                    searchGoods();
                    return true;
                }
                return false;
            }
        });
        //筛选对话框确定监听
        goodsFilterDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
            @Override
            public void confirm() {
                // Reads all three tag strings from the dialog, then clears the list and fetches
                // again. mSearch is kept, so the keyword and the tags apply together.
                mTagGongnengList = goodsFilterDialog.getGongNeng();
                mTagShiyongList = goodsFilterDialog.getShiYong();
                mTagZhidiList = goodsFilterDialog.getZhiDi();
                treatRecordList.clear();
                goodsListAdapter.notifyDataSetChanged();
                showLoading();
                getDataList();
            }
        });
    }

}
