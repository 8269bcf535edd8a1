/*
 * Lists goods fetched from the server for a keyword and three tag filters, and lets the user open
 * a goods detail or order a quantity. `initData` reads orientation, token and customer id, builds
 * the adapter, fires the first list request, prepares the filter dialog and wires all listeners.
 * Search and filter confirmation both clear the list and re-request using the current keyword and
 * tag fields. Each response is parsed by `Success`: on success the list is filled or the order
 * confirmed; error code 20 shows a dialog that sends the user to login, and other errors are
 * toasted. Row child clicks open an order dialog that posts `Id`, `CustomerId` and `Quantity`.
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
import com.lanbedex.createwitcheck.adapter.takegood.GoodsListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentGoodsListBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareGoodsDetailActivity;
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

public class GoodsListFragment extends BaseViewBindingFragment<BaseViewModel, FragmentGoodsListBinding> {
    /**
     * Shared with the adapter. `parseCustomerJson` appends to it, so every new query clears it
     * first.
     */
    private List<TreatListBean.ResultBean> treatRecordList;
    private GoodsListAdapter goodsListAdapter;
    private GoodsFilterDialog goodsFilterDialog;
    private int orientation;
    /**
     * The token and customer id are read from `SPUtils` once in `initData` and reused by every
     * request.
     */
    private String accessToken;
    private String mCustomerId;
    /**
     * The three tag fields start null and are set only by the filter dialog's confirm. `mSearch`
     * is set only by `searchGoods`. All four are sent as-is in the query body.
     */
    private String mTagGongnengList;
    private String mTagShiyongList;
    private String mTagZhidiList;
    private String mSearch;

    public static GoodsListFragment newInstance() {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        return goodsListFragment;
    }

    @Override
    public void initData() {

        // Read once; both dialog width calculations and the filter dialog rely on this stored
        // value.
        orientation = mContext.getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        initRecyclerView();
        // The loading view shown here is hidden in both the success and the error callback of
        // `getDataList`.
        showLoading();
        getDataList();
        // The filter dialog must be built before `setOnClick`, which registers a confirm listener
        // on it. `setOnClick` also needs the adapter from `initRecyclerView`.
        goodsFilterDialog = new GoodsFilterDialog(mContext, orientation);
        goodsFilterDialog.setTagData(Constants.RESULT_BEAN);
        setOnClick();
    }
    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        goodsListAdapter = new GoodsListAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(goodsListAdapter);
    }

    /**
     * 查询
     */
    private void getDataList() {

        // The body carries the keyword and the three tag strings. Their values come from the last
        // search or filter confirmation.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TagGongnengList", mTagGongnengList);
        jsonObject.put("TagShiyongList", mTagShiyongList);
        jsonObject.put("TagZhidiList", mTagZhidiList);

        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        // The `Auth` object is built from this exact body string plus the token, then sent as JSON
        // in the "Auth" param next to the body in "Data".
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        // Tags the request with this fragment.
        OkGo.<String>post(Constants.HAIR_GOODS_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)//
                .params("Data", orderBean)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);

                        // Parsing happens after `hideLoading`, so the loading view is gone even if
                        // parsing shows a dialog.
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // Errors are only logged. After a search or filter the list stays as it
                        // was cleared, empty.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });

    }

    /**
     * Reads `Success` with fastjson, then maps the whole response with Gson. Results are added to
     * the existing list rather than replacing it.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            TreatListBean treatListBean = gson.fromJson(result, TreatListBean.class);
            if (treatListBean != null) {
                int mSize = treatListBean.getResult().size();
                // For example, an empty `Result` array shows the no-data image and a toast; three
                // items hide the image.
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无相关数据显示！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                treatRecordList.addAll(treatListBean.getResult());
                // The adapter is given the same list instance it already holds, after the new
                // items were added.
                goodsListAdapter.setNewData(treatRecordList);

            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 leads to the login-redirect dialog, while every other code only shows its
            // message.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 自定义退出对话框
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        // Window attributes are changed after `show()` and written back with `setAttributes` to
        // take effect.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == 2) {
            // The width is a fraction of the display width, with the cast truncating. For example,
            // 1920 px × 0.28 = 537.6 gives 537 in landscape, while portrait uses 0.48.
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
        view_order.setVisibility(View.GONE);

        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps run in order: dismiss, start login, finish the host activity, clear data
                // through `CalculateUtil`, then finish every activity on the stack.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }

    /**
     * Clears and refreshes the list before the request so old results vanish at once. The trimmed
     * keyword is combined with the tags from the last filter confirmation.
     */
    private void searchGoods() {
        KeyboardUtils.hideSoftInput(getActivity());
        treatRecordList.clear();
        goodsListAdapter.notifyDataSetChanged();
        mSearch = getVb().etKeyWord.getText().toString().trim();
        showLoading();
        getDataList();
    }

    /**
     * 对话框
     */
    private void shoppingDialog(final TreatListBean.ResultBean resultBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == 2) {
            // Same width scheme as the logout dialog but wider: 0.36 of the display width in
            // landscape and 0.56 otherwise.
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iconAddIv = (ImageView) view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = (ImageView) view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = (EditText) view.findViewById(R.id.count_num_et);
        // Places the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());
        TextView tvShowGoods = (TextView) view.findViewById(R.id.tv_show_goods);
        TextView tvConfirmCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        tvShowGoods.setText("" + resultBean.getName());
        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                进行减法计算
                String substract = countNumEt.getText().toString();
                // The empty check keeps `parseInt` away from an empty string.
                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                int countSub = Integer.parseInt(substract);
                // Decrement floored at zero: "3" becomes "2", while "0" stays "0" with a toast.
                if (countSub >= 1) {
                    countSub = countSub - 1;
                } else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }
                countNumEt.setText(countSub + "");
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
//                进行加法计算
                int countAdd = Integer.parseInt(add);
                // There is no upper limit: "9" becomes "10".
                countAdd = countAdd + 1;
                countNumEt.setText(countAdd + "");
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `showOrHideSoftKeyboard` toggles, so it runs only when the keyboard is showing,
                // to hide it.
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.showOrHideSoftKeyboard(getActivity());
                }
                dialog.dismiss();
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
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
                // Rejects an empty quantity or the exact text "0" before any request is made.
                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }
                // This loading view is hidden in `getShopping`'s callbacks.
                showLoading("订购中...");
                int mNum = Integer.valueOf(mQuantity);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);

                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);
                // The dialog is passed along so `parseAddJson` can close it once the server
                // replies.
                getShopping(orderBean, dialog);
            }
        });
    }

    /**
     * Uses the same `Auth` and `Data` scheme as the list query. On a network error the order
     * dialog stays open, because only `parseAddJson` dismisses it.
     */
    private void getShopping(String orderBean, final AlertDialog dialog) {
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)//
                .params("Data", orderBean)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result, dialog);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseAddJson(String result, AlertDialog dialog) {
        // The dialog closes on every parsed reply, whether the order succeeded or failed.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);

        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Same handling as the list query: code 20 shows the login-redirect dialog.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }


    /**
     * Must run after `initRecyclerView` and after the filter dialog is created, because it
     * registers listeners on both.
     */
    public void setOnClick() {

        /**
         * 筛选
         */
        getVb().ivFilter.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(getActivity());
            goodsFilterDialog.show();
        });
        /**
         * 查询
         */
        getVb().ivSearch.setOnClickListener(view -> searchGoods());

        // A child-view click in a row opens the order dialog, while a click on the row itself
        // opens the detail screen.
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                shoppingDialog(resultBean);
            }
        });
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TreatListBean.ResultBean resultBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, TakeGoodCareGoodsDetailActivity.class);
                intent.putExtra("resultBean", resultBean);
                mContext.startActivity(intent);
            }
        });

        getVb().etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search. Returning true consumes it,
                // and other actions fall through as unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//                    按了搜索键做的事
                    searchGoods();
                    return true;
                }
                return false;
            }
        });
//        标签
        goodsFilterDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
            @Override
            public void confirm() {

//                 查询条件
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
