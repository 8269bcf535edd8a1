/*
 * Shows a list of care products fetched from a server, lets the user narrow it by keyword and by
 * three tag filters, and lets them order a chosen quantity of an item. initData stores the screen
 * orientation and two saved values, builds the adapter over the shared treatRecordList, starts the
 * first load and prepares the filter dialog before setOnClick wires the listeners. getDataList
 * posts the current search and tag values, and parseCustomerJson appends the returned rows to that
 * list. Tapping a row's child view opens a quantity dialog whose confirm goes through getShopping
 * to parseAddJson. A failed response with error code 20 in either request shows a blocking dialog
 * that leads back to the login screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.takegood.TreatListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to FragmentTreatRecommendBinding through getVb(). It uses the generic
 * BaseViewModel.
 */
public class TreatListFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatRecommendBinding> {

    /**
     * Saved customer id, read once in initData and sent as CustomerId with every order.
     */
    private String mCustomerId;
    /**
     * Backing list shared with the adapter. Click handlers index into it by adapter position, so
     * it must hold exactly the rows the adapter shows.
     */
    private List<TreatListBean.ResultBean> treatRecordList;
    /**
     * Saved token, paired with each request body to build the Auth parameter.
     */
    private String accessToken;
    private TreatListAdapter treatListAdapter;
    /**
     * Keyword and tag strings go into every list request. They stay null until a search or filter
     * confirm sets them, and fastjson leaves null entries out of the body by default.
     */
    private String mSearch;
    private String mTagGongnengList;
    private String mTagShiyongList;
    private String mTagZhidiList;
    /**
     * Configuration orientation, read once in initData. The dialogs compare it with 2, which is
     * Configuration.ORIENTATION_LANDSCAPE, to choose their widths.
     */
    private int orientation;
    /**
     * Filter dialog, created in initData before setOnClick attaches its confirm listener to it.
     */
    private GoodsFilterDialog goodsFilterDialog;

    public static TreatListFragment newInstance() {
        return new TreatListFragment();
    }

    /**
     * Order matters here: the adapter must exist before getDataList can deliver rows, and
     * goodsFilterDialog must exist before setOnClick registers a listener on it.
     */
    @Override
    public void initData() {
        Configuration configuration = mContext.getResources().getConfiguration();
        orientation = configuration.orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        initRecyclerView();
        showLoading();
        getDataList();
        // Assumes Constants.RESULT_BEAN and its gongneng tag list are already filled; the same
        // object feeds the filter dialog's tags.
        LogUtils.i("拿到标签列表===" + Constants.RESULT_BEAN.getGongnengTags().size());
        goodsFilterDialog = new GoodsFilterDialog(mContext, orientation);
        goodsFilterDialog.setTagData(Constants.RESULT_BEAN);

        setOnClick();

    }

    /**
     * Uses a vertical custom layout manager with scrolling turned on.
     */
    private void initRecyclerView() {
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager);
        // The adapter is given the same list instance that the fragment later clears and fills.
        treatListAdapter = new TreatListAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(treatListAdapter);
    }

    /**
     * Sends the current search and tag values as a JSON string in the Data parameter, with an Auth
     * parameter derived from that string and the token. Tagging the request with this fragment
     * lets OkGo cancel it by tag.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TagGongnengList", mTagGongnengList);
        jsonObject.put("TagShiyongList", mTagShiyongList);
        jsonObject.put("TagZhidiList", mTagZhidiList);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        // Auth is computed from the exact body string sent as Data, so the body must not change
        // after this point.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.HAIR_TREAT_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden on both success and error. On error the list keeps
                        // whatever it held, which after a search or filter is empty.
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
     * Branches on the Success flag. When true, Gson maps the whole response to TreatListBean and
     * its result rows are appended. When false, Error.Code and Error.Message decide between the
     * login dialog and a toast.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean isOk = jsonObject.getBoolean("Success");
        if (isOk) {
            Gson gson = new Gson();
            TreatListBean treatListBean = gson.fromJson(result, TreatListBean.class);
            if (treatListBean != null) {
                int mSize = treatListBean.getResult().size();
                // An empty result shows the no-data image and a toast; any rows hide the image
                // again.
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无相关数据显示！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // Appends rather than replaces. searchGoods and the filter confirm clear the list
                // first, so each new query starts from empty.
                treatRecordList.addAll(treatListBean.getResult());
                // Hands the adapter the same list it already holds, so it redraws with the
                // appended rows.
                treatListAdapter.setNewData(treatRecordList);


            }
        } else {
            //解析报错信息
            JSONObject jsonObjectError = jsonObject.getJSONObject("Error");
            int error_code = jsonObjectError.getInteger("Code");
            String error_description = jsonObjectError.getString("Message");
            // Code 20 gets the blocking dialog that goes to login; every other code is only shown
            // as a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);

            } else {
                ToastUtils.showShort("" + error_description);
            }

        }
    }

    /**
     * Builds a non-cancelable message dialog whose only button leads to the login screen. Its
     * width is a fraction of the display width: 28% in landscape and 48% otherwise. For example, a
     * 1920-pixel-wide landscape display gives 537 and a 1080-pixel portrait one gives 518, after
     * truncation by the int cast.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View localView = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        alertDialog = builder.create();
        alertDialog.setView(localView);
        alertDialog.show();
        alertDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        if (orientation == 2) {
            layoutParams.width = (int) (alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = localView.findViewById(R.id.tv_text);
        TextView tv_cancel = localView.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = localView.findViewById(R.id.tv_confirm_chexiao);
        View view_order = localView.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding the extra view and the cancel button leaves the confirm button as the only way
        // out of the dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and opens login, then finishes the host activity, clears data
                // through CalculateUtil and finishes every activity tracked by the stack utility.
                alertDialog.dismiss();
                //跳转到登录界面
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();

            }
        });

    }

    /**
     * Clears the shown rows before the reload so stale results vanish while loading. The tag
     * filters from the last confirm stay in effect, so the keyword and the filters combine. An
     * empty box sends an empty Search string.
     */
    private void searchGoods() {
        KeyboardUtils.hideSoftInput(getActivity());
        treatRecordList.clear();
        treatListAdapter.notifyDataSetChanged();
        mSearch = getVb().etKeyWord.getText().toString().trim();
        showLoading();
        getDataList();
    }

    /**
     * Quantity picker for one product with minus and plus buttons, a count field and cancel and
     * confirm buttons. Its width is 36% of the display width in landscape and 56% otherwise, and a
     * transparent window background lets the layout draw its own frame.
     */
    private void shoppingDialog(TreatListBean.ResultBean resultBean) {
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View localView = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        alertDialog = builder.create();
        alertDialog.setView(localView);
        alertDialog.show();
        alertDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        if (orientation == 2) {
            layoutParams.width = (int) (alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        } else {
            layoutParams.width = (int) (alertDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        }
        layoutParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivCancel = localView.findViewById(R.id.iv_close);

        TextView tvShowGoods = localView.findViewById(R.id.tv_show_goods);
        ImageView iconAddIv = localView.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = localView.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = localView.findViewById(R.id.count_num_et);
        // Puts the cursor after any preset text in the count field.
        countNumEt.setSelection(countNumEt.getText().length());
        TextView tvConfirmCancel = localView.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = localView.findViewById(R.id.tv_confirm_chexiao);
        tvShowGoods.setText("" + resultBean.getName());

        // Decrements but never goes below zero. For example, "1" becomes "0"; "0", or a typed
        // "-3", becomes "0" with a toast.
        iconSubTractIv.setOnClickListener(v -> {
            String substract = countNumEt.getText().toString();
            if (TextUtils.isEmpty(substract)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countSub = Integer.parseInt(substract);
            if (countSub >= 1) {
                countSub -= 1;
            } else if (countSub <= 0) {
                countSub = 0;
                ToastUtils.showShort("最小数量为0");
            }
            countNumEt.setText("" + countSub);
        });

        // Increments with no upper limit. An empty field is rejected in the same way as by the
        // minus button.
        iconAddIv.setOnClickListener(v -> {
            String add = countNumEt.getText().toString();
            if (TextUtils.isEmpty(add)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countAdd = Integer.parseInt(add);
            countAdd += 1;
            countNumEt.setText("" + countAdd);
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard helper toggles the keyboard, so it is called only while the
                // keyboard is showing; an unconditional call could open it instead.
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                alertDialog.dismiss();
            }
        });

        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                alertDialog.dismiss();
            }
        });
        // Rejects an empty field and the exact text "0" before building the order body of Id,
        // CustomerId and Quantity as an int.
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mId = resultBean.getId();
                //订购数量
                String mQuantity = countNumEt.getText().toString().trim();
                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                } else if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }

                // Integer.valueOf throws on text that is not a number or is too large for an int,
                // so it is read before the loading indicator is shown.
                int mNum;
                try {
                    mNum = Integer.valueOf(mQuantity);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("订购数量格式不正确！");
                    return;
                }
                showLoading("订购中...");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);
                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);
                // The dialog is passed along so it can be closed once the server answers.
                getShopping(orderBean, alertDialog);
            }
        });
    }

    /**
     * Posts the order body with the same Auth scheme as the list request. On a network error only
     * loading is hidden and the quantity dialog stays open for another try.
     */
    private void getShopping(String orderBean, AlertDialog alertDialog) {
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result, alertDialog);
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
     * The quantity dialog is closed whatever the outcome, before the response is read. Error
     * handling matches parseCustomerJson: code 20 shows the login dialog and other codes show a
     * toast.
     */
    private void parseAddJson(String result, AlertDialog alertDialog) {
        alertDialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            //解析报错信息
            JSONObject jsonObjectError = jsonObject.getJSONObject("Error");
            int error_code = jsonObjectError.getInteger("Code");
            String error_description = jsonObjectError.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }

        }
    }

    /**
     * Needs treatListAdapter and goodsFilterDialog to exist already, which initData ensures by
     * calling this last.
     */
    public void setOnClick() {
        getVb().ivFilter.setOnClickListener(v -> {
            // Hides the keyboard so it does not cover the filter dialog.
            KeyboardUtils.hideSoftInput(getActivity());
            goodsFilterDialog.show();
        });
        getVb().ivSearch.setOnClickListener(v -> {
            searchGoods();
        });

        treatListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position maps straight into treatRecordList because that list is the
                // adapter's data.
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                shoppingDialog(resultBean);
            }
        });

        treatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                //跳转到商品详情界面
                Intent intent = new Intent(mContext, TakeGoodCareDetailActivity.class);
                // The detail screen receives the tapped row under the key "resultBean".
                intent.putExtra("resultBean", resultBean);
                mContext.startActivity(intent);
            }
        });


        getVb().etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as the icon. Returning true
                // consumes the action; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                    return true;
                }
                return false;
            }
        });

        // Confirming the filter replaces all three tag strings, keeps the current keyword, and
        // reloads the list from empty.
        goodsFilterDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
            @Override
            public void confirm() {
                mTagGongnengList = goodsFilterDialog.getGongNeng();
                mTagShiyongList = goodsFilterDialog.getShiYong();
                mTagZhidiList = goodsFilterDialog.getZhiDi();
                treatRecordList.clear();
                treatListAdapter.notifyDataSetChanged();
                showLoading();
                getDataList();
            }
        });
    }
}
