/*
 * Shows a list of care items from a POST request and lets the user narrow it by keyword or tag
 * filters, open an item's detail screen, or order a quantity of one item. initData reads the
 * token, customer id and orientation, builds the list and its adapter, starts the first load, then
 * creates the filter dialog and wires the listeners. Each reload clears the shared list, shows
 * loading and calls getDataList, whose callback appends the results. The list parser and the order
 * parser both handle error code 20 with a dialog that sends the user back to the login screen.
 */
package com.lanbedex.createwitcheck.ui.fragment.takegood;

import android.content.Intent;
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
import com.lanbedex.createwitcheck.adapter.takegood.TreatListPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareDetailPortActivity;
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

/**
 * 护理
 */

public class TreatListPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatRecommendBinding> {

    /**
     * Built in initData with the current orientation and the tag data in Constants.RESULT_BEAN;
     * its confirm callback copies the three tag selections into the fields below and reloads the
     * list.
     */
    private GoodsFilterDialog goodsFilterDialog;
    /**
     * Read once in initData; the dialogs compare it with 2, which is
     * Configuration.ORIENTATION_LANDSCAPE, to pick their width ratio.
     */
    private int orientation;
    /**
     * Null until the first search; after that it holds the trimmed keyword text, so an empty box
     * is sent as "" rather than null.
     */
    private String mSearch;
    /**
     * These three are set only by the filter dialog's confirm, so a later keyword search still
     * sends the last chosen tags with it.
     */
    private String mTagGongnengList;
    private String mTagShiyongList;
    private String mTagZhidiList;
    /**
     * The same list instance is handed to the adapter, and the click handlers index into it by
     * adapter position. It is cleared before each reload and appended to on each successful
     * response.
     */
    private List<TreatListBean.ResultBean> treatRecordList;
    private TreatListPortAdapter treatListAdapter;
    /**
     * Both values are read from SPUtils only in initData and reused by every request the fragment
     * sends.
     */
    private String accessToken;
    private String mCustomerId;

    /**
     * Takes no arguments; all state is loaded in initData.
     */
    public static TreatListPortFragment newInstance(){
        TreatListPortFragment treatListPortFragment = new TreatListPortFragment();
        return treatListPortFragment;
    }

    @Override
    public void initData() {
        orientation = mContext.getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");

        // initRecyclerView must run before getDataList, whose callback appends to the list and
        // adapter, and before setOnClick, which registers listeners on the adapter. The filter
        // dialog must also exist before setOnClick.
        initRecyclerView();
        // Every showLoading here is matched by hideLoading in both the success and error callbacks
        // of the request.
        showLoading();
        getDataList();

        goodsFilterDialog = new GoodsFilterDialog(mContext,orientation);
        goodsFilterDialog.setTagData(Constants.RESULT_BEAN);
        setOnClick();
    }

    private void initRecyclerView(){
        // Starts empty; the adapter is bound to this list and not to a copy.
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        treatListAdapter = new TreatListPortAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(treatListAdapter);
    }

    //列表
    private void getDataList() {
        // Builds the request body from whatever search text and tag filters are current at call
        // time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TagGongnengList", mTagGongnengList);
        jsonObject.put("TagShiyongList", mTagShiyongList);
        jsonObject.put("TagZhidiList", mTagZhidiList);

        // The same JSON string is passed to RequestTools.getAuth with the token and is also sent
        // as "Data", so the Auth value is built from the exact body that is sent.
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest postRequest = OkGo.<String>post(Constants.HAIR_TREAT_LIST_URL);
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        postRequest.tag(this);
        postRequest.headers("Content-Type", "application/json");
        postRequest.params("Auth", mobile);
        postRequest.params("Data", orderBean);
        postRequest.execute(new StringCallback() {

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
                // On failure it only hides loading and logs, so the list stays as the caller left
                // it (already cleared on a search or filter reload).
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    /**
     * Reads "Success" with fastjson. On true it maps the whole response into TreatListBean with
     * Gson. On false it reads the Error object's Code and Message.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            TreatListBean treatListBean = gson.fromJson(result, TreatListBean.class);
            if (treatListBean != null) {
                int mSize = treatListBean.getResult().size();
                // An empty result shows the no-data image and a toast, but the list is still
                // refreshed below so the cleared rows stay cleared.
                if(mSize == 0){
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无相关数据显示！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // This appends rather than replaces, and relies on callers clearing first. For
                // example, after a filter confirm empties the list, a response with 5 results
                // leaves exactly 5 rows.
                treatRecordList.addAll(treatListBean.getResult());
                treatListAdapter.setNewData(treatRecordList);
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 opens the re-login dialog; any other code shows its message as a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);

                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Shows a single-button dialog with the server message, which the back key cannot close. Its
     * confirm button ends the session in the UI and opens the login screen.
     */
    private void showOutDiaLog(String error_description){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);//返回键也不能关闭
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is a share of the display width, truncated. For example, a 1920-pixel landscape
        // display gives 1920 × 0.28 = 537.6, which becomes 537, while a 1080-pixel portrait
        // display gives 1080 × 0.48 = 518.
        if (orientation == 2) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = view.findViewById(R.id.tv_text);

        final TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        final TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        final View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        // Hiding the cancel button and this view leaves confirm as the only way out of the dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再次登录直接退出处理
                dialog.dismiss();

                // The order is: open LoginActivity, finish the host activity, clear
                // CalculateUtil's data, then finish every activity tracked by the stack utility.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    public void setOnClick() {
        getVb().ivFilter.setOnClickListener(v -> {
            // Hides the soft keyboard first so it does not stay over the filter dialog.
            KeyboardUtils.hideSoftInput(getActivity());
            goodsFilterDialog.show();
        });

        getVb().ivSearch.setOnClickListener(v -> {
            searchGoods();
        });

        // A child-view click in a row opens the order dialog for that item; a click on the row
        // itself opens the detail screen.
        treatListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                shoppingDialog(resultBean);
            }
        });

        treatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, TakeGoodCareDetailPortActivity.class);
                // The whole ResultBean goes in as an extra, so the type must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("resultBean",resultBean);
                mContext.startActivity(intent);
            }
        });

        getVb().etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // return false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                    return true;
                }
                return false;
            }
        });

        goodsFilterDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
            @Override
            public void confirm() {
                mTagGongnengList = goodsFilterDialog.getGongNeng();
                mTagShiyongList = goodsFilterDialog.getShiYong();
                mTagZhidiList = goodsFilterDialog.getZhiDi();

                // Clearing and notifying before the request removes the old rows while loading is
                // shown, and gives the append in parseCustomerJson an empty list.
                treatRecordList.clear();
                treatListAdapter.notifyDataSetChanged();
                showLoading();
                getDataList();
            }
        });
    }

    private void searchGoods() {
        KeyboardUtils.hideSoftInput(getActivity());

        // The keyword is read after clearing, and the request takes it from mSearch, so the search
        // text and the current tag filters go out together.
        treatRecordList.clear();
        treatListAdapter.notifyDataSetChanged();
        mSearch = getVb().etKeyWord.getText().toString().trim();
        showLoading();
        getDataList();
    }

    /**
     * Builds a non-cancelable order dialog for one item, with a quantity field, plus and minus
     * buttons, and two close paths. Confirm validates the quantity and hands the body to
     * getShopping together with the dialog.
     */
    private void shoppingDialog(final TreatListBean.ResultBean resultBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);//返回键也不能关闭

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Uses the same landscape test as showOutDiaLog but wider ratios: for example, 1920 × 0.36
        // = 691 in landscape and 1080 × 0.56 = 604 in portrait.
        if (orientation == 2) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        final ImageView ivCancel = view.findViewById(R.id.iv_close);
        final TextView tvShowGoods = view.findViewById(R.id.tv_show_goods);
        final ImageView iconAddIv = view.findViewById(R.id.icon_add_iv);
        final ImageView iconSubTractIv = view.findViewById(R.id.icon_substract_iv);
        final EditText countNumEt = view.findViewById(R.id.count_num_et);
        // Places the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());
        final TextView tvConfirmCancel  = view.findViewById(R.id.tv_confirm_cancel);
        final TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);

        tvShowGoods.setText("" + resultBean.getName());

        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();
                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // Values at 1 or above drop by one, and 0 or below is forced to 0 with a toast.
                // For example, "3" becomes 2, "0" stays 0, and "-2" becomes 0.
                int countSub = Integer.parseInt(substract);
                if (countSub >= 1) {
                    countSub--;
                } else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }
                countNumEt.setText("" + countSub);
            }
        });

        iconAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String add = countNumEt.getText().toString();
                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // An empty field is rejected above; otherwise the parsed value goes up by one, so
                // "4" becomes 5.
                int countAdd = Integer.parseInt(add);
                countAdd++;
                countNumEt.setText("" + countAdd);
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing also hides the keyboard if it is showing, because showOrHideSoftKeyboard
                // toggles it and must only run while it is visible.
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {//隐藏键盘
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                dialog.dismiss();
            }
        });

        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {//隐藏键盘
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                dialog.dismiss();
            }
        });

        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mId = resultBean.getId();
                String mQuantity = countNumEt.getText().toString().trim();

                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }
                // This compares the text with "0" exactly, after the empty check has run.
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }
                // The loading indicator goes away only when the request callbacks run, so it is
                // shown only after the quantity has been parsed.
                int mNum;
                try {
                    mNum = Integer.valueOf(mQuantity);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("订购数量格式不正确！");
                    return;
                }
                showLoading("订购中...");

                // The order body carries the item id, the stored customer id and the parsed
                // integer quantity.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);

                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);

                getShopping(orderBean, dialog);
            }
        });
    }

    /**
     * Sends the order body with an Auth value built the same way as in getDataList, and passes the
     * dialog through so the response handler can close it.
     */
    private void getShopping(String orderBean,final AlertDialog dialog) {
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest postRequest = OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL);
        postRequest.tag(this);
        postRequest.headers("Content-Type", "application/json");
        postRequest.params("Auth", mobile);
        postRequest.params("Data", orderBean);
        postRequest.execute(new StringCallback() {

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
                // On a request error the order dialog stays open with its quantity, and only the
                // loading indicator is removed.
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    private void parseAddJson(String result,AlertDialog dialog) {
        // The order dialog is dismissed before the response is parsed, so it closes whether or not
        // the order succeeded.
        dialog.dismiss();

        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Error handling matches parseCustomerJson: code 20 opens the re-login dialog, and any
            // other code shows its message as a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);

                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }
}
