/*
 * Lists the shop's customers from the server as a pinyin-sorted list with a letter sidebar or as a
 * grid, and supports search, editing, deletion and adding a customer through a QR-code scan
 * followed by a form. Each request is an OkGo POST whose Data is the JSON body and whose Auth is
 * built from that body and the stored token; each reply has a Success flag, and Error Code 20
 * forces a return to login. Successful changes clear the shared list and reload it, and fields
 * carry add-flow state between dialogs, ending with mResultId opening the new customer's check
 * screen.
 */
package com.lanbedex.createwitcheck.ui.activity.customers;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.GridAdapterKotlin;
import com.lanbedex.createwitcheck.adapter.customers.MySortAdapter;
import com.lanbedex.createwitcheck.adapter.dialog.SelectTeacherListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityCustomerListBinding;
import com.lanbedex.createwitcheck.databinding.DialogCustomerDeleteBinding;
import com.lanbedex.createwitcheck.databinding.DialogEnsureBinding;
import com.lanbedex.createwitcheck.databinding.DialogModifyBinding;
import com.lanbedex.createwitcheck.databinding.DialogWxLoginBinding;
import com.lanbedex.createwitcheck.dialog.CustomerSureDialog;
import com.lanbedex.createwitcheck.dialog.DeleteCustomerDialog;
import com.lanbedex.createwitcheck.dialog.EditInfoDialog;
import com.lanbedex.createwitcheck.dialog.WxLoginDialog;
import com.lanbedex.createwitcheck.entity.AddCustomerBean;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CustomerBean;
import com.lanbedex.createwitcheck.entity.EditCustomerBean;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.entity.ScanCodeBean;
import com.lanbedex.createwitcheck.entity.TeacherBean;
import com.lanbedex.createwitcheck.entity.WxCustomerInfoBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CharacterParser;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.DividerItemDecoration;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.PinyinPersonComparator;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.utils.SoftKeyboardUtils;
import com.lanbedex.createwitcheck.widget.CustomOperateDialog;
import com.lanbedex.createwitcheck.widget.SideBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xujiaji.happybubble.BubbleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerListActivity extends BaseViewBindingActivity<BaseViewModel, ActivityCustomerListBinding> {
    /**
     * Sorted customers shown by both adapters. setCustomerData replaces it with a new list and
     * builds fresh adapters over it, so until then clear() empties what the current adapters
     * display; click listeners index it by adapter position, which matches because both adapters
     * hold this same list.
     */
    List<PersonBean> data = new ArrayList<>();
    private PersonBean mPersonBean;
    private MySortAdapter mySortAdapter;
    private CharacterParser characterParser;
    private PinyinPersonComparator pinyinComparator;
    private String accessToken;
    /**
     * Paging values for the list request. initData sets take to -1 and skip to 0; nothing here
     * changes the take count, and every reload sets skip back to 0 before calling getCustomerList.
     */
    private int mTakeCount;
    private int mSkipCount;
    /**
     * Search keyword sent with each list request. It stays null until the first search and is only
     * changed in searchCustomer, so reloads after an add, edit, delete or event keep the last
     * filter.
     */
    private String mSearch;
    /**
     * Sex chosen in the add form, "1" for the first radio button and "2" for the second.
     * enSureDialog sets it from the scan result and parseAddJson resets it to "1" after a
     * successful add.
     */
    private String mSex = "2";
    private String mMobile;
    private TimePickerView timePickerView;
    /**
     * Formats picked birthdays as year-month-day with zero padding, e.g. 5 March 1990 becomes
     * 1990-03-05.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Sex chosen in the edit form, "1" or "2"; it is separate from mSex, so editing leaves the add
     * form's value untouched.
     */
    private String etSex;
    /**
     * Current screen orientation, read in initData and updated on rotation. It selects the dialog
     * widths, the grid column count at list load and which detail activity opens, and it is passed
     * to each custom dialog.
     */
    private int orientation;
    /**
     * Gate for the scan-status polling: parseScanJson schedules the next poll only while it is
     * true. The add button and a confirmed scan set it true; closing the QR dialog sets it false,
     * so the loop ends with the reply already in flight.
     */
    private boolean isCancel = true;
    /**
     * Scan id of the last confirmed scan, sent as ScanId with the add request and cleared after a
     * successful add.
     */
    private String scanId;
    /**
     * Sex and nickname reported by the confirmed scan, read by enSureDialog to prefill the form;
     * tempSex 1 selects the first radio button, any other value the second.
     */
    private int tempSex = 0;
    private String nickName;
    /**
     * Teachers offered in the selection dialog. Created empty in getDataList, cleared before each
     * fetch and filled by parseTeacherJson; the picker's adapter is given this same list.
     */
    private List<TeacherBean.ResultBean> dataList;
    /**
     * Value of the teacher picked in showTeacherDialog. The add form refuses to submit while it is
     * null, and a successful add resets it.
     */
    private String mUserId;
    private GridAdapterKotlin gridAdapter;
    /**
     * Id of a customer just added, taken from the add reply. The next setCustomerData looks it up,
     * clears it and opens the check screen for that row; either button of the confirm dialog
     * clears it too.
     */
    private String mResultId;
    /**
     * Background image URL from the banner reply, reused to reload the image after rotation.
     */
    String imgUrl;
    /**
     * Posts the delayed background reload after rotation; onDestroy removes its pending callbacks.
     */
    Handler handler = new Handler();

    /**
     * Runs the start-up sequence. The sidebar, parser and comparator are set up before getDataList
     * because the list reply goes straight into setCustomerData, which sorts with them; the
     * EventBus registration is paired with the unregister in onDestroy.
     */
    @Override
    public void initData() {
        //获取横竖屏的方向
        orientation = getResources().getConfiguration().orientation;
        // Applies the saved list/grid choice; false keeps it from being written back to storage.
        setPageStyle(getPageState(), false);
        mTakeCount = -1;
        mSkipCount = 0;
        // Read once here; every request in this activity signs its body with this token through
        // RequestTools.getAuth.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        EventBus.getDefault().register(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinPersonComparator();
        // Lets the sidebar show the touched letter in the overlay text view.
        getVb().sidebar.setTextView(getVb().dialog);
        // Hidden by the list request's success or error callback; the banner request never hides
        // it.
        showLoading();
        getDataList();
        setOnClick();
    }

    /**
     * Receives every String posted on the default EventBus, but only the exact text compared below
     * triggers a reload. The reload empties the rows at once, resets paging and keeps the current
     * search keyword.
     */
    @Subscribe
    public void onGetEvent(String callStr) {
        LogUtils.i("客户列表页面收到了吗？==" + callStr);
        if (callStr != null) {
            if (callStr.equals("操作成功")) {
                data.clear();
                mySortAdapter.notifyDataSetChanged();
                //刷新时重置跳过数
                mSkipCount = 0;
                showLoading();
                getCustomerList();
            }
        }
    }

    /**
     * Unregisters from EventBus and drops any pending rotation reload so neither reaches the
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Creates the teacher list before anything can fill it, then fires the banner and
     * customer-list requests together; their replies may arrive in either order since neither
     * depends on the other.
     */
    private void getDataList() {
        dataList = new ArrayList<>();
        getCustomerBg();
        getCustomerList();
    }

    /**
     * Requests the shop name and background image with an empty JSON body. The reply is handled by
     * parseBannerJson, and a network error is only logged.
     */
    private void getCustomerBg() {
        // body的参数
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        // Auth is built from the same orderBean string that is sent as Data; tag(this) groups the
        // call with the activity's other requests for OkGo.cancelTag.
        PostRequest<String> postRequest = OkGo.<String>post(Constants.CUSTOMER_BG_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseBannerJson(result);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    /**
     * Called on rotation in place of a restart, so fields and loaded data survive. It records the
     * new orientation and, when a background URL is known, reloads the image into ivShowBg after
     * 100 ms without the disk cache. Dialog widths and the detail-screen choice follow the new
     * orientation at once, while the grid's column count changes only at the next list load.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当横竖屏切换后，通过本方法，获取当前的屏幕方向：横屏或者竖屏，然后保存
        orientation = newConfig.orientation;
        if (imgUrl == null) {
            LogUtils.i("图片为空！");
        } else {
            if (TextUtils.isEmpty(imgUrl)) {
                LogUtils.i("图片为空！");
            } else {
                if (getVb().ivShowBg != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlideApp.with(CustomerListActivity.this)
                                    .load(imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(getVb().ivShowBg);
                        }
                    }, 100);
                }
            }
        }
    }

    /**
     * Reads the banner reply. On success the shop name is saved under "mShopName" in SPUtils and
     * shown as the header title, with a fixed fallback title when it is null or empty, and a
     * non-empty ImageUrl is loaded into the background. On failure Error.Code 20 opens the
     * forced-logout dialog and any other code is shown as a toast.
     */
    private void parseBannerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            JSONObject jsonObject1 = jsonObject.getJSONObject("Result");
            imgUrl = jsonObject1.getString("ImageUrl");
            String mShopName = jsonObject1.getString("ShopName");
            SPUtils.getInstance().put("mShopName", mShopName);
            if (mShopName == null) {
                getVb().tvDetailName.setText("会员列表");
            } else {
                if (TextUtils.isEmpty(mShopName)) {
                    getVb().tvDetailName.setText("会员列表");
                } else {
                    getVb().tvDetailName.setText("" + mShopName);
                }
            }
            if (imgUrl == null) {
                LogUtils.i("图片为空！");
            } else {
                if (TextUtils.isEmpty(imgUrl)) {
                    LogUtils.i("图片为空！");
                } else {
                    GlideApp.with(this)
                            .load(imgUrl)
                            .into(getVb().ivShowBg);
                }
            }
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            // Code 20 is the only code that sends the user back to login; the same branch appears
            // in every parser here.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Requests the customer list with the current keyword and paging. fastjson leaves null values
     * out of toJSONString by default, so before any search the body holds only TakeCount -1 and
     * SkipCount 0; after a search it also carries Search, possibly as an empty string. Both
     * callbacks hide the loading view, and the success path hands the text to parseCustomerJson.
     */
    private void getCustomerList() {
        // body的参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.CUSTOMER_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                com.lanbedex.createwitcheck.utils.LogUtils.json("--------", result);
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
     * Parses the whole reply into CustomerBean with Gson after the Success check. An empty Result
     * shows the no-data image and a toast but still goes through setCustomerData, so the adapters
     * are rebuilt over an empty list and the old rows disappear.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // 获取Result
            Gson gson = new Gson();
            //获取result的数据
            CustomerBean customerBean = gson.fromJson(result, CustomerBean.class);
            if (customerBean != null) {
                List<CustomerBean.ResultBean> dataBeanList = customerBean.getResult();
                if (dataBeanList.size() == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无相关数据显示！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                //设置客户列表数据
                setCustomerData(dataBeanList);
            }
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Shows a non-cancelable notice with the server's message and only a confirm button. Width is
     * 34% of the display width in landscape and 54% in portrait, e.g. a 1920 px landscape display
     * gives (int) 652.8 = 652 px. Confirm opens LoginActivity, finishes this screen, clears cached
     * data through CalculateUtil and finishes every activity held by the inherited stackUtils.
     */
    private void showOutDiaLog(String error_description) {
        //使用自定义的dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();//得到我们创建出来的弹窗对象,但并未显示
        dialog.setView(view);
        dialog.show();
        // Back and outside taps cannot close it, so the confirm button is the only way out.
        dialog.setCancelable(false);
        //得到和弹窗相关的参数方便配置
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //设置宽度
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        } else {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.54);
        }
        //设置高度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示居中
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        //找到展示的控件进行赋值操作
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        //展示数值
        tv_text.setText("" + error_description);
        // Hiding the second button and the extra view leaves the dialog with a single action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(CustomerListActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                //清空缓存
                CalculateUtil.clearData();
                //弹出所有的Activity
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Turns the reply rows into PersonBean objects, sorts them and rebuilds both the list and the
     * grid adapters from scratch. Text fields built with "" + value become the text "null" when
     * the server omits them. After the adapters and listeners are set, a pending mResultId opens
     * the check screen for the matching row.
     */
    private void setCustomerData(List<CustomerBean.ResultBean> dataBeanList) {
        List<PersonBean> mData = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            CustomerBean.ResultBean r = dataBeanList.get(i);
            // Reply order is not kept: getData copies these rows and the sort below reorders them.
            mData.add(new PersonBean(false, r.getId(), "" + r.getName(), "" + r.getLastDetectScore(), "" + r.getAvatar(), r.getMobile(), r.getSex(), r.getBirthday(), r.getLastUseTime(), "", r.getLastDetectScore(), r.getAge(), r.getSexDisplay(), r.getDetectCount(), r.getLastDetectTime()));
        }
        //对这个数据进行排序
        data = getData(mData);
        // Sorted in place after getData has given each row its first letter.
        Collections.sort(data, pinyinComparator);
        // New adapters are built on each load, so every listener below is attached again to the
        // fresh instances.
        mySortAdapter = new MySortAdapter(this, data);
        getVb().listviewPerson.setAdapter(mySortAdapter);


        // Three columns in portrait, four otherwise.
        getVb().gridRv.setLayoutManager(new GridLayoutManager(this, orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4));
        gridAdapter = new GridAdapterKotlin(data);
        getVb().gridRv.setAdapter(gridAdapter);
        // Handles the buttons inside each grid cell by view id: the first opens the detail screen,
        // the second asks before opening the check screen, the copy icon puts the mobile number on
        // the clipboard, and the menu icon opens a bubble menu with edit and delete.
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.bottom_btn1:
                        PersonBean personBean = data.get(position);
                        // 客户的ID
                        SPUtils.getInstance().put("customerId", personBean.getValue());
                        // Landscape opens CustomerDetailActivity, any other orientation
                        // CustomerDetailPortActivity; both receive the row and its position.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            //横屏
                            Intent intent = new Intent(CustomerListActivity.this, CustomerDetailActivity.class);
                            intent.putExtra("personBean", personBean);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else {
                            //竖屏
                            Intent intent = new Intent(CustomerListActivity.this, CustomerDetailPortActivity.class);
                            intent.putExtra("personBean", personBean);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.bottom_btn2:
                        // 跳转到检测
                        confirmHandleDialog(position);
                        break;
                    case R.id.copy_img:
                        // Copies the customer's mobile number as plain text with the clip label
                        // "label".
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", data.get(position).getMobile());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShort("复制成功");
                        break;
                    // The bubble appears below the tapped icon with offsets of 8 vertically and
                    // -25 horizontally; each of its two actions reads data.get(position) and then
                    // closes it.
                    case R.id.show_popup_img:
                        //使用自定义的dialog
                        CustomOperateDialog codDialog = (CustomOperateDialog) new CustomOperateDialog(CustomerListActivity.this)
                                .setPosition(BubbleDialog.Position.BOTTOM) //位置
                                .setOffsetY(8) //垂直偏移
                                .setOffsetX(-25) //水平偏移
                                .setClickedView(view);
                        codDialog.setClickListener1(new CustomOperateDialog.OnClickCustomButtonListener() {
                            @Override
                            public void onClick() {
                                PersonBean personBean = data.get(position);
                                // 编辑操作
                                modifyDialog(personBean);
                                codDialog.dismiss();
                            }
                        });
                        codDialog.setClickListener2(new CustomOperateDialog.OnClickCustomButtonListener() {
                            @Override
                            public void onClick() {
                                deleteDialog(data.get(position));
                                codDialog.dismiss();
                            }
                        });
                        codDialog.show();
                        break;
                }
            }
        });
        // Tapping a list row goes straight to the detail screen, the same as the grid's first
        // button.
        mySortAdapter.setOnItemClickListener(new MySortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PersonBean personBean = data.get(position);
                // 客户的ID
                SPUtils.getInstance().put("customerId", personBean.getValue());
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    Intent intent = new Intent(CustomerListActivity.this, CustomerDetailActivity.class);
                    intent.putExtra("personBean", personBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                } else {
                    //竖屏
                    Intent intent = new Intent(CustomerListActivity.this, CustomerDetailPortActivity.class);
                    intent.putExtra("personBean", personBean);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        // The list row's edit button opens the same edit dialog as the grid menu.
        mySortAdapter.setOnModifyClickListener(new MySortAdapter.OnModifyClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PersonBean personBean = data.get(position);
                // 编辑操作
                modifyDialog(personBean);
            }
        });
        mySortAdapter.setOnDeleteClickListener((view, position) -> deleteDialog(data.get(position)));
        // Looks for the newly added customer in the refreshed list; if several rows had that id
        // the last one would win. The id is cleared before navigating, so the check screen opens
        // at most once per add.
        if (mResultId != null) {
            // 新增的客户不在当前列表中时不跳转
            int position = -1;
            for (int i = 0; i < data.size(); i++) {
                PersonBean personBean = data.get(i);
                String mId = personBean.getValue();
                if (mResultId.equals(mId)) {
                    position = i;
                    LogUtils.i("位置===" + i + "===" + personBean.getName());
                }
            }
            mResultId = null;
            // Unlike a tap, this opens CheckHomeActivity without the confirmation dialog.
            if (position != -1) {
                PersonBean personBean = data.get(position);
                SPUtils.getInstance().put("customerId", personBean.getValue());
                Intent intent = new Intent(this, CheckHomeActivity.class);
                intent.putExtra("personBean", personBean);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    }

    /**
     * Copies each row into a new PersonBean and sets the first pinyin letter used for section
     * sorting and the sidebar. The local list is never filled, so the checked flag is never set
     * here.
     */
    private List<PersonBean> getData(List<PersonBean> test) {
        List<String> list = new ArrayList<>();
        List<PersonBean> listarray = new ArrayList<>();
        for (int i = 0; i < test.size(); i++) {
            PersonBean person = new PersonBean();
            person.setName(test.get(i).getName());
            person.setValue(test.get(i).getValue());
            person.setAvator(test.get(i).getAvator());
            person.setRole(test.get(i).getRole());
            person.setMobile(test.get(i).getMobile());
            person.setSex(test.get(i).getSex());
            person.setBirthday(test.get(i).getBirthday());
            person.setLastUseTime(test.get(i).getLastUseTime());
            person.setAge(test.get(i).getAge());
            person.setSexDisplay(test.get(i).getSexDisplay());
            person.setDetectCount(test.get(i).getDetectCount());
            person.setLastDetectScore(test.get(i).getLastDetectScore());
            person.setLastDetectTime(test.get(i).getLastDetectTime());
            if (list.contains(test.get(i).getName())) {
                person.setChecked(true);
            }
            //取拼音首字母
            String pinyin = characterParser.getSelling(test.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                person.setFirstPinYin(sortString.toUpperCase());
            } else {
                person.setFirstPinYin("#");
            }
            listarray.add(person);
        }
        return listarray;
    }

    /**
     * Asks before opening the check screen for data.get(position). It uses the same width rule as
     * the logout dialog, but with a transparent window background. Both buttons clear mResultId,
     * so a pending auto-open from an add cannot fire after the user has chosen.
     */
    private void confirmHandleDialog(int position) {
        //使用自定义的dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_exit, null);
        AlertDialog dialog = builder.create();//得到我们创建出来的弹窗对象,但并未显示
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        //得到和弹窗相关的参数方便配置
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //设置宽度
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        } else {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.54);
        }
        //设置高度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示居中
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        //设置背景为透明
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //找到展示的控件进行赋值操作
        TextView tvShow = (TextView) view.findViewById(R.id.tv_show);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);

        // The layout's default texts are replaced with a title, a question and the confirm label.
        tvShow.setText("温馨提示");
        tvText.setText("确定对该客户进行操作？");
        tv_confirm_chexiao.setText("确定");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultId = null;
                dialog.dismiss();
            }
        });
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mResultId = null;
                PersonBean personBean2 = data.get(position);
                SPUtils.getInstance().put("customerId", personBean2.getValue());
                Intent intent = new Intent(CustomerListActivity.this, CheckHomeActivity.class);
                intent.putExtra("personBean", personBean2);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires the screen's fixed controls; row and cell clicks are set in setCustomerData because
     * the adapters are created there.
     */
    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });
        // isCancel is reset first so polling for the new QR code is allowed even if a previous QR
        // dialog was closed.
        getVb().ivAddCustomer.setOnClickListener(v -> {
            isCancel = true;
            showLoading();
            getLoginScan();
        });
        getVb().ivSearch.setOnClickListener(v -> {
            searchCustomer();
        });
        getVb().sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no customer starts with that letter, as it
                // is taken before the first list arrives. In that case the list does not scroll.
                int position = mySortAdapter == null ? -1 : mySortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    getVb().listviewPerson.setSelection(position);
                }
            }
        });
        // A row click reaching the ListView itself asks for confirmation and then opens the check
        // screen.
        getVb().listviewPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                confirmHandleDialog(position);
            }
        });
        //搜索客户功能
        getVb().etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCustomer();
                    return true;
                }
                return false;
            }
        });
        // Flips the stored mode and saves it, because isClick is true.
        getVb().listSelectIcon.setOnClickListener(v -> {
            setPageStyle(!getPageState(), true);
        });
    }

    /**
     * true shows the grid with the list_icon_n icon, false the list with list_icon_h. Only user
     * toggles (isClick) persist the choice through setPageState; start-up just applies it.
     */
    private void setPageStyle(Boolean listSelect, Boolean isClick) {
        if (listSelect) {
            getVb().listSelectIcon.setImageResource(R.mipmap.list_icon_n);
            getVb().listView.setVisibility(View.GONE);
            getVb().gridView.setVisibility(View.VISIBLE);
            //保存到本地
            if (isClick) {
                setPageState(true);
            }
        } else {
            getVb().listSelectIcon.setImageResource(R.mipmap.list_icon_h);
            getVb().listView.setVisibility(View.VISIBLE);
            getVb().gridView.setVisibility(View.GONE);
            //保存到本地
            if (isClick) {
                setPageState(false);
            }
        }
    }

    /**
     * Hides the keyboard, empties the rows right away and reloads from the first page with the
     * trimmed keyword. The adapter may still be null if the first list reply has not arrived. An
     * empty field sends an empty Search string, not a missing one.
     */
    private void searchCustomer() {
        KeyboardUtils.hideSoftInput(this);
        data.clear();
        if (mySortAdapter != null) {
            mySortAdapter.notifyDataSetChanged();
        }
        //刷新时重置跳过数
        mSkipCount = 0;
        mSearch = getVb().etKeyWord.getText().toString().trim();
        showLoading();
        getCustomerList();
    }

    /**
     * Asks the server for a QR code and scan id for adding a customer; the loading view shown by
     * the add button is hidden by either callback.
     */
    private void getLoginScan() {
        // body的参数
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.ADD_CUSTOMER_CODE_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseLoginScanJson(result);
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
     * On success the Result, which carries the QR image and scan id, goes to wxLoginDialog;
     * failures follow the shared code-20 rule.
     */
    private void parseLoginScanJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // 获取Result
            Gson gson = new Gson();
            //获取result的数据
            ScanCodeBean scanCodeBean = gson.fromJson(result, ScanCodeBean.class);
            if (scanCodeBean != null) {
                ScanCodeBean.ResultBean resultBean = scanCodeBean.getResult();
                //微信扫码添加
                wxLoginDialog(resultBean);
            }
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Shows the QR code, with img_scan_code as placeholder while it loads, and starts polling the
     * scan state 1.4 s later. The close icon sets isCancel to false so parseScanJson stops
     * rescheduling; the skip text is hidden, so the form opens after a confirmed scan.
     */
    private void wxLoginDialog(ScanCodeBean.ResultBean resultBean) {
        WxLoginDialog dialog = new WxLoginDialog(this, orientation);
        dialog.show();

        ImageView ivCancel = dialog.getVb().ivClose;
        ImageView ivCode = dialog.getVb().ivCode;
        TextView tvSkip = dialog.getVb().tvSkip;
        TextView tvShowTitle = dialog.getVb().tvShowTitle;
        TextView tvShowState = dialog.getVb().tvShowState;

        tvShowTitle.setText("微信扫码添加");
        tvSkip.setVisibility(View.GONE);
        GlideApp.with(this)
                .load(resultBean.getQRImage())
                .placeholder(R.mipmap.img_scan_code)
                .into(ivCode);
        //延时1.4s后查询扫码状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkScan(resultBean.getScanId(), ivCode, tvShowState, dialog);
            }
        }, 1400);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = false;
                OkGo.getInstance().cancelTag(this);
                dialog.dismiss();
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = false;
                OkGo.getInstance().cancelTag(this);
                dialog.dismiss();
                enSureDialog();
            }
        });
    }

    /**
     * One poll of the scan state for scanId. The views and dialog are passed along unchanged so
     * parseScanJson can update them and call this again.
     */
    private void checkScan(String scanId, ImageView ivShowCode, TextView tvShowState, final Dialog dialog) {
        // body的参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ScanId", scanId);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.CHECK_ADD_CUSTOMER_CODE_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseScanJson(result, scanId, ivShowCode, tvShowState, dialog);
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
     * Drives the scan loop. State 1 keeps the QR visible, state 2 swaps it for a waiting message,
     * and both poll again after 1.4 s while isCancel holds. Any other state counts as confirmed:
     * the scan id, nickname, sex and mobile are kept for the form, isCancel is reset and the form
     * opens. Example: a scan at 3 s and approval at 5 s give, latency aside, replies 1, 1, 2, then
     * confirmed at about 5.6 s. A failed reply closes the QR dialog and ends the loop.
     */
    private void parseScanJson(String result, String mScanId, ImageView ivShowCode, TextView tvShowState, final Dialog dialog) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // 获取Result
            Gson gson = new Gson();
            //获取result的数据
            WxCustomerInfoBean wxCustomerInfoBean = gson.fromJson(result, WxCustomerInfoBean.class);
            if (wxCustomerInfoBean != null) {
                WxCustomerInfoBean.ResultBean mBean = wxCustomerInfoBean.getResult();
                //State状态，1 ：InitState_未扫码，2 ：WatingConfirm_已扫码待确认
                final int mState = mBean.getState();
                if (mState == 1) {
                    //1 ：InitState_未扫码
                    ivShowCode.setVisibility(View.VISIBLE);
                    tvShowState.setVisibility(View.GONE);
                    if (isCancel) {
                        //延时1.4s在访问接口
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkScan(mScanId, ivShowCode, tvShowState, dialog);
                            }
                        }, 1400);
                    } else {
                        LogUtils.i("取消请求！");
                        // Runs on the activity, so it cancels every request tagged with this
                        // activity, not only the polling.
                        OkGo.getInstance().cancelTag(this);
                    }
                } else if (mState == 2) {
                    //2 ：WatingConfirm_已扫码待确认
                    tvShowState.setVisibility(View.VISIBLE);
                    tvShowState.setText("扫码成功，等待授权");
                    // INVISIBLE rather than GONE keeps the QR code's space in the layout.
                    ivShowCode.setVisibility(View.INVISIBLE);
                    if (isCancel) {
                        //延时1.4s在访问接口
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkScan(mScanId, ivShowCode, tvShowState, dialog);
                            }
                        }, 1400);
                    } else {
                        LogUtils.i("取消请求！");
                        OkGo.getInstance().cancelTag(this);
                    }
                } else {
                    //3 ：Confirmed_已确认
                    tvShowState.setVisibility(View.VISIBLE);
                    tvShowState.setText("扫码成功，已授权");
                    ivShowCode.setVisibility(View.INVISIBLE);
                    // Kept in fields because enSureDialog reads them there rather than taking
                    // parameters.
                    scanId = mScanId;
                    isCancel = true;
                    nickName = mBean.getNickName();
                    tempSex = mBean.getSex();
                    mMobile = mBean.getMobile();
                    dialog.dismiss();
                    enSureDialog();
                }
            }
        } else {
            // The QR dialog is closed before the error is shown, and no further poll is scheduled.
            dialog.dismiss();
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Opens the add form, prefilled from the last confirmed scan. With no nickname the name is
     * blank and the first sex button is chosen; otherwise tempSex picks the button. The confirm
     * button checks name, phone and teacher in that order and stops at the first gap with a toast;
     * when all are present it posts an AddCustomerBean holding the scan id and the optional invite
     * text.
     */
    private void enSureDialog() {
        CustomerSureDialog dialog = new CustomerSureDialog(this, orientation);
        dialog.show();
        ImageView ivCancel = dialog.getVb().ivClose;
        EditText etName = dialog.getVb().etName;
        EditText etPhone = dialog.getVb().etPhone;
        EditText etIvite = dialog.getVb().etCode;
        RadioGroup rgSex = dialog.getVb().rgSex;
        RadioButton rb1 = dialog.getVb().rb1;
        RadioButton rb2 = dialog.getVb().rb2;
        TextView tvConfirmCancel = dialog.getVb().tvConfirmCancel;
        TextView tvConfirmChexiao = dialog.getVb().tvConfirmChexiao;
        TextView tvTeacherName = dialog.getVb().tvTeacherName;
        RelativeLayout rlSelectTeacher = dialog.getVb().rlSelectTeacher;
        if (nickName == null) {
            etName.setText("");
            mSex = "1";
            rb1.setChecked(true);
            rb2.setChecked(false);
        } else {
            etName.setText("" + nickName);
            if (tempSex == 1) {
                //男
                mSex = "1";
                rb1.setChecked(true);
                rb2.setChecked(false);
            } else {
                mSex = "2";
                rb1.setChecked(false);
                rb2.setChecked(true);
            }
        }
        // Puts the cursor after the prefilled name.
        etName.setSelection(etName.getText().toString().length());
        if (mMobile == null) {
            etPhone.setText("");
        } else {
            if (TextUtils.isEmpty(mMobile)) {
                etPhone.setText("");
            } else {
                etPhone.setText("" + mMobile);
            }
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SoftKeyboardUtils.isSoftShowing(CustomerListActivity.this)) {
                    SoftKeyboardUtils.showOrHideSoftKeyboard(CustomerListActivity.this);
                }
                dialog.dismiss();
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        //男
                        mSex = "1";
                        break;
                    case R.id.rb2:
                        //女
                        mSex = "2";
                        break;
                }
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SoftKeyboardUtils.isSoftShowing(CustomerListActivity.this)) {
                    SoftKeyboardUtils.showOrHideSoftKeyboard(CustomerListActivity.this);
                }
                dialog.dismiss();
            }
        });
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etNames = etName.getText().toString().trim();
                String etPhones = etPhone.getText().toString().trim();
                String etIvites = etIvite.getText().toString().trim();
                if (TextUtils.isEmpty(etNames)) {
                    ToastUtils.showShort("请先输入客户名称！");
                    return;
                }
                if (TextUtils.isEmpty(etPhones)) {
                    ToastUtils.showShort("请先输入联系电话！");
                    return;
                }
                // The check is on mUserId, not on the label text, so only a pick made in
                // showTeacherDialog satisfies it.
                if (mUserId == null) {
                    ToastUtils.showShort("请先选择技师！");
                    return;
                }
                showLoading("新增中...");
                AddCustomerBean addCustomerBean = new AddCustomerBean();
                addCustomerBean.setName(etNames);
                addCustomerBean.setMobile(etPhones);
                addCustomerBean.setSex(mSex);
                addCustomerBean.setInviteName(etIvites);
                addCustomerBean.setUserId(mUserId);
                addCustomerBean.setScanId(scanId);
                getAddCustomer(addCustomerBean, dialog);
            }
        });
        // Each tap reloads the teacher list; clearing first stops the new reply from being
        // appended after the old entries.
        rlSelectTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.size() != 0) {
                    dataList.clear();
                }
                showLoading();
                getTeacherList(tvTeacherName, rlSelectTeacher);
            }
        });
    }

    /**
     * Posts the new customer with the bean serialized by GloHelper as the body. On a network error
     * only the loading view is hidden, so the form stays open with its input.
     */
    private void getAddCustomer(AddCustomerBean addCustomerBean, final Dialog dialog) {
        String orderBean = GloHelper.parseObject2JsonString(addCustomerBean).toString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.ADD_CUSTOMER_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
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

    /**
     * The form is dismissed before the reply is examined, so on a server-side failure the message
     * appears but the entered values are gone. On success mSex, mUserId, scanId and mMobile are
     * reset and the list reloads from the first page, after which setCustomerData opens the check
     * screen for the new customer.
     */
    private void parseAddJson(String result, Dialog dialog) {
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Result is read here as a plain string, the new customer's id, unlike the list
            // parsers, which map the whole reply with Gson.
            mResultId = jsonObject.getString("Result");
            ToastUtils.showShort("新增客户成功！");
            mSex = "1";
            mUserId = null;
            scanId = null;
            mMobile = null;
            data.clear();
            if (mySortAdapter != null) {
                mySortAdapter.notifyDataSetChanged();
            }
            //刷新时重置跳过数
            mSkipCount = 0;
            showLoading("加载中...");
            getCustomerList();
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }


    /**
     * Fetches the teachers with an empty body; the reply goes to parseTeacherJson along with the
     * views that display the choice.
     */
    private void getTeacherList(TextView tvTeacherName, RelativeLayout rlSelectTeacher) {
        // body的参数
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.TEACHER_LIST_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseTeacherJson(result, tvTeacherName, rlSelectTeacher);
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
     * Appends the teachers to dataList, which the caller emptied, and opens the picker over that
     * list.
     */
    private void parseTeacherJson(String result, TextView tvTeacherName, RelativeLayout rlSelectTeacher) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // 获取Result
            Gson gson = new Gson();
            //获取result的数据
            TeacherBean teacherBean = gson.fromJson(result, TeacherBean.class);
            if (teacherBean != null) {
                dataList.addAll(teacherBean.getResult());
                LogUtils.i("大小===" + dataList.size());
                showTeacherDialog(tvTeacherName, dataList);
            }
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Bottom-anchored picker that slides in via AnimSlideFromBot, sized like the other dialogs at
     * 34% or 54% of the display width. A tap highlights the row, writes its name into the form's
     * teacher field, keeps its value in mUserId and closes the picker; cancel leaves any earlier
     * choice as it was.
     */
    private void showTeacherDialog(TextView tvTeacherName, List<TeacherBean.ResultBean> cusList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        AlertDialog dialog = builder.create();//得到我们创建出来的弹窗对象,但并未显示
        dialog.setView(view);
        dialog.show();
        //得到和弹窗相关的参数方便配置
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //设置宽度
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        } else {
            //设置宽度
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.54);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示在底部
        layoutParams.gravity = Gravity.BOTTOM;
        //把属性设置给窗体
        dialog.getWindow().setAttributes(layoutParams);
        //设置背景为透明
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //设置动画
        dialog.getWindow().setWindowAnimations(R.style.AnimSlideFromBot);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_show_call = (TextView) view.findViewById(R.id.tv_show_call);
        RecyclerView rv_numbers = (RecyclerView) view.findViewById(R.id.rv_numbers);
        tv_show_call.setTextColor(getResources().getColor(R.color.blackHighColor));

        initRecyclerView(rv_numbers);
        SelectTeacherListAdapter selectTeacherListAdapter = new SelectTeacherListAdapter(cusList);
        rv_numbers.setAdapter(selectTeacherListAdapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        selectTeacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // setCurrentItem marks the chosen row and notifyDataSetChanged redraws the rows to
                // show it.
                selectTeacherListAdapter.setCurrentItem(position);
                selectTeacherListAdapter.notifyDataSetChanged();
                String typeSelected = cusList.get(position).getName();
                LogUtils.i("type---" + typeSelected);
                tvTeacherName.setText("" + typeSelected);
                mUserId = cusList.get(position).getValue();
                dialog.dismiss();
            }
        });

    }

    /**
     * Enables scrolling on the project's layout manager and adds a divider decoration between
     * rows.
     */
    private void initRecyclerView(RecyclerView rv_numbers) {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setScrollEnabled(true);
        rv_numbers.setLayoutManager(manager);
        rv_numbers.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * Opens the edit form for one customer, prefilled from the row. A sex of 1 selects the first
     * button and any other value the second, and etSex follows later changes. Saving requires a
     * name and a phone; the birthday text is sent as shown, so it may be empty, together with the
     * row's id.
     */
    private void modifyDialog(PersonBean personBean) {
        EditInfoDialog dialog = new EditInfoDialog(this, orientation);
        dialog.show();
        ImageView ivCancel = dialog.getVb().ivClose;
        TextView tvConfirmCancel = dialog.getVb().tvConfirmCancel;
        TextView tvConfirmChexiao = dialog.getVb().tvConfirmChexiao;
        EditText etName = dialog.getVb().etName;
        EditText etPhone = dialog.getVb().etPhone;
        RadioGroup rgSex = dialog.getVb().rgSex;
        RadioButton rbMan = dialog.getVb().rb1;
        RadioButton rbWoMan = dialog.getVb().rb2;
        RelativeLayout rlSelectBirth = dialog.getVb().rlSelectBirth;
        TextView tvBirthTime = dialog.getVb().tvBirthTime;

        etName.setText("" + personBean.getName());
        etName.setSelection(personBean.getName().length());
        etPhone.setText(personBean.getMobile());
        String mBirthday = personBean.getBirthday();
        if (mBirthday == null) {
            tvBirthTime.setText("");
        } else {
            // Keeps only the date part: "1990-03-05 00:00:00" becomes "1990-03-05,00:00:00", and
            // element 0 is "1990-03-05". A value without a space is shown whole.
            String bt1 = mBirthday.replace(" ", ",");//将空格转成","
            String[] bTime1 = bt1.split(",");
            tvBirthTime.setText("" + bTime1[0]);
        }
        if (personBean.getSex() == 1) {
            etSex = "1";
            rbMan.setChecked(true);
            rbWoMan.setChecked(false);
        } else {
            etSex = "2";
            rbMan.setChecked(false);
            rbWoMan.setChecked(true);
        }
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        //男
                        etSex = "1";
                        break;
                    case R.id.rb2:
                        //女
                        etSex = "2";
                        break;
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rlSelectBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes its result straight into tvBirthTime, which the save button
                // reads.
                showDateSelect(tvBirthTime);
            }
        });
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etNames = etName.getText().toString().trim();
                String etPhones = etPhone.getText().toString().trim();
                // Read as displayed, so either the picker's yyyy-MM-dd value or the trimmed server
                // date is what gets sent.
                String tvBirthday = tvBirthTime.getText().toString();
                if (TextUtils.isEmpty(etNames)) {
                    ToastUtils.showShort("请先输入客户名称！");
                    return;
                }
                if (TextUtils.isEmpty(etPhones)) {
                    ToastUtils.showShort("请先输入联系电话！");
                    return;
                }
                showLoading("编辑中...");
                EditCustomerBean editCustomerBean = new EditCustomerBean();
                editCustomerBean.setId(personBean.getValue());
                editCustomerBean.setName(etNames);
                editCustomerBean.setMobile(etPhones);
                editCustomerBean.setSex(etSex);
                editCustomerBean.setBirthday(tvBirthday);
                getEditCustomer(editCustomerBean, dialog);
            }
        });
    }

    /**
     * Posts the edited fields; on success parseEditJson closes the form and reloads, while on a
     * network error the form stays open.
     */
    private void getEditCustomer(EditCustomerBean editCustomerBean, final Dialog dialog) {
        String orderBean = GloHelper.parseObject2JsonString(editCustomerBean).toString();
        LogUtils.i("编辑的body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.EDIT_CUSTOMER_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseEditJson(result, dialog);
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
     * Posts a body holding only the customer's Id; the confirm dialog stays open until a reply
     * arrives.
     */
    private void deleteCustomer(HashMap<String, String> map, final Dialog dialog) {
        String orderBean = GloHelper.parseObject2JsonString(map);
        LogUtils.i("编辑的body值为==" + orderBean);
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        PostRequest<String> postRequest = OkGo.<String>post(Constants.DELETE_CUSTOMER_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                //请求成功后使用返回值
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseDeleteJson(result, dialog);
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
     * Closes the form before reading the reply. Success reloads from the first page with the
     * current keyword; failure follows the code-20 rule.
     */
    private void parseEditJson(String result, Dialog dialog) {
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("编辑客户成功！");
            data.clear();
            mySortAdapter.notifyDataSetChanged();
            //刷新时重置跳过数
            mSkipCount = 0;
            showLoading("加载中...");
            getCustomerList();
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Same pattern as parseEditJson for deletions: the confirm dialog closes, then success reloads
     * and failure shows the message or the logout dialog.
     */
    private void parseDeleteJson(String result, Dialog dialog) {
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        // 请求是否成功,Success:true成功，false：失败
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("删除客户成功！");
            data.clear();
            mySortAdapter.notifyDataSetChanged();
            //刷新时重置跳过数
            mSkipCount = 0;
            showLoading("加载中...");
            getCustomerList();
        } else {
            // 获取错误信息
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            // 错误码
            int error_code = errorBean.getInteger("Code");
            // 错误说明
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Builds a date-only birthday picker and shows it as a bottom dialog. It opens on today and
     * allows 1 January 1900 to 31 December 2099 (Calendar months count from 0, so 0 is January and
     * 11 December); the wheels wrap around and a tap outside cancels. A chosen date is formatted
     * by getDateToString and written into tvMonth.
     */
    private void showDateSelect(final TextView tvMonth) {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // 终止时间
        Calendar endDate = Calendar.getInstance();
        // set(year, month, day) leaves the time-of-day fields at the current time; only the date
        // is used.
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //时间选择后回调
                String strDate = getDateToString(date);
                LogUtils.i("选择的日期为==" + strDate);
                tvMonth.setText(strDate);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(24)
                .setTitleSize(24)
                //标题文字
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                //是否循环滚动
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                //滚轮文字大小
                .setContentTextSize(24)
                //确定按钮文字颜色
                .setSubmitColor(Color.parseColor("#39A1FF"))
                //取消按钮文字颜色
                .setCancelColor(Color.parseColor("#39A1FF"))
                //标题背景颜色
                .setTitleBgColor(Color.WHITE)
                //滚轮背景颜色
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        //控制dialog样式
        Dialog mDialog = timePickerView.getDialog();
        // The dialog exists in isDialog mode; its window is made full width and pinned to the
        // bottom.
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                //设置宽度,充满全屏
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //设置高度
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
            // The content container also gets full width with zero side margins so it fills that
            // window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            //动画
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Replaces the default window animation with picker_view_slide_anim and keeps the
                // window at the bottom.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        timePickerView.show();
    }

    /**
     * Uses the sf field, so the result is always yyyy-MM-dd in the device's default time zone.
     */
    public String getDateToString(Date date) {
        return sf.format(date);
    }

    /**
     * Confirms before deleting; confirm posts the row's id through deleteCustomer, and
     * parseDeleteJson closes the dialog when the server answers.
     */
    public void deleteDialog(PersonBean personBean) {
        DeleteCustomerDialog dialog = new DeleteCustomerDialog(this, orientation);
        dialog.show();
        dialog.getVb().tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getVb().tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("Id", personBean.getValue());
                deleteCustomer(map, dialog);
            }
        });
    }
}
