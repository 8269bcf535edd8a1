/*
 * Presents a fixed set of six scalp and hair checks as a three-column grid of cards and lets the
 * user pick any number of them before confirming. buildParam fills parallel arrays of images, type
 * codes, names and descriptions, turns each index into a SelectCheckBean, and hands the list to
 * the adapter. Each tap flips the bean's checked flag and adds it to or removes it from
 * selectDatas. When a confirm listener is set, confirming needs at least one pick. The caller then
 * reads the picks through getSelectDatas, which sorts them with CheckComparator first.
 */
package com.lanbedex.createwitcheck.ui.dialog.treat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.dialog.SelectCheckContentAdapter;
import com.lanbedex.createwitcheck.entity.SelectCheckBean;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;
import com.lanbedex.createwitcheck.utils.CheckComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCheckContentDialog extends BaseAlertDialog implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvConfirmCancel,tvConfirmChexiao;
    private RecyclerView rvTreatRecord;
    private SelectCheckContentAdapter selectCheckContentAdapter;
    /**
     * imgIdTask, checkType, checkName and checkDesc are read by the same index i in getDataList,
     * so they must stay the same length and in the same order. Adding a check means adding one
     * entry to all four.
     */
    private int[] imgIdTask;
    private int[] checkType;
    private String[] checkName;
    private String[] checkDesc;
    /**
     * treatRecordList holds every option shown in the grid. selectDatas holds only the beans
     * currently ticked, in the order they were tapped.
     */
    private List<SelectCheckBean> treatRecordList,selectDatas;
    /**
     * Only the value 2 is treated as landscape by resetWindowParam; any other value gets the
     * portrait sizing.
     */
    private int orientation;

    public SelectCheckContentDialog(Context context,int orientation) {
        super(context);
        this.orientation=orientation;
    }

    @Override
    protected int setRes() {
        return R.layout.dialog_select_check_content;
    }

    @Override
    protected void buildParam(AlertDialog.Builder alertDialogBuilder, AlertDialog alertDialog, View parent) {
        // The entries are matched by position, not by their numbers. For example, index 3 pairs
        // img_select6 with type 5, the name 发量检测 and description4, while index 5 pairs img_select5
        // with type 4 and description5.
        imgIdTask = new int[]{R.mipmap.img_select1, R.mipmap.img_select2, R.mipmap.img_select3, R.mipmap.img_select4,R.mipmap.img_select6,R.mipmap.img_select5};
        checkType = new int[]{0, 1, 2,5,3,4};
        checkName = new String[]{"皮脂检测","皮屑检测","敏感检测","发量检测","发径检测", "毛孔检测"};
        checkDesc = new String[]{mContext.getResources().getString(R.string.description1),mContext.getResources().getString(R.string.description2),
                mContext.getResources().getString(R.string.description3),mContext.getResources().getString(R.string.description4),
        mContext.getResources().getString(R.string.description6),mContext.getResources().getString(R.string.description5)};
        selectDatas = new ArrayList<>();
        // The order matters. The views must be found before the RecyclerView is set up, the
        // adapter must exist before getDataList fills it, and setListener attaches to that
        // adapter.
        setEnable();
        initView(parent);
        initRecyclerView();
        getDataList();
        setListener();
    }

    @Override
    protected void resetWindowParam(Window window, WindowManager wm, WindowManager.LayoutParams params) {
        super.resetWindowParam(window, wm, params);
        // The size is a fraction of the display in pixels, and the int cast truncates. On a
        // 1920x1080 landscape screen the dialog is 960x648; on a 1080x1920 portrait screen it is
        // 950x710.
        if(orientation==2){//横屏，2为横屏，其他为竖屏
            // 屏幕宽度（像素）
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.50f);
            params.height = (int) (wm.getDefaultDisplay().getHeight() * 0.6f);
        } else{
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.88f);
            // 屏幕高度（像素）
            params.height = (int) (wm.getDefaultDisplay().getHeight() * 0.37f);
        }
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void initView(View parent) {
        ivClose = (ImageView) parent.findViewById(R.id.iv_close);
        rvTreatRecord = (RecyclerView) parent.findViewById(R.id.rv_treat_record);
        tvConfirmCancel = (TextView) parent.findViewById(R.id.tv_confirm_cancel);
        tvConfirmChexiao = (TextView) parent.findViewById(R.id.tv_confirm_chexiao);
    }

    private void initRecyclerView(){

        treatRecordList = new ArrayList<>();
        // Three columns lay the six options out as two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        rvTreatRecord.setLayoutManager(gridLayoutManager);
        selectCheckContentAdapter = new SelectCheckContentAdapter(treatRecordList);
        rvTreatRecord.setAdapter(selectCheckContentAdapter);

    }

    private void getDataList() {

        for (int i = 0; i < imgIdTask.length; i++) {
            SelectCheckBean selectBean = new SelectCheckBean();
            selectBean.setImgShow(imgIdTask[i]);
            selectBean.setName(checkName[i]);
            selectBean.setChecked(false);
            selectBean.setCheckType(checkType[i]);
            selectBean.setDesc(checkDesc[i]);
            treatRecordList.add(selectBean);
        }
        // The adapter is given the same list instance it was built with, so treatRecordList and
        // adapter.getData() refer to one set of beans.
        selectCheckContentAdapter.setNewData(treatRecordList);
    }

    private void setListener() {

        ivClose.setOnClickListener(this);
        tvConfirmCancel.setOnClickListener(this);
        tvConfirmChexiao.setOnClickListener(this);

        //项目点击事件
        selectCheckContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tap toggles the bean in place and then rebinds only that row. The same bean
                // object is added to or removed from selectDatas, so the grid state and the
                // selection list stay in step.
                if(selectCheckContentAdapter.getData().get(position).isChecked()){
                    selectCheckContentAdapter.getData().get(position).setChecked(false);
                    selectCheckContentAdapter.notifyItemChanged(position);
                    selectDatas.remove(selectCheckContentAdapter.getData().get(position));
                }else{
                    if(selectDatas!=null){
                        selectCheckContentAdapter.getData().get(position).setChecked(true);
                        selectCheckContentAdapter.notifyItemChanged(position);
                        selectDatas.add(selectCheckContentAdapter.getData().get(position));
                    }
                }
                // The log shows the running count of selections after each tap.
                LogUtils.i("已选中"+selectDatas.size()+"项");
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close: {
                dissmiss();
                break;
            }
            case R.id.tv_confirm_cancel: {
                dissmiss();
                break;
            }
            case R.id.tv_confirm_chexiao: {
                if(onDialogConfirmListener!=null){
                    // The at-least-one rule is enforced only when a confirm listener is
                    // registered. The early return keeps the dialog open so the user can add a
                    // pick. Without a listener, this button just dismisses.
                    if(selectDatas.size()<1){
                        ToastUtils.showShort("检测内容至少一项！");
                        return;
                    }
                    onDialogConfirmListener.confirm();
                }
                dissmiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The sort runs in place on the same list the dialog keeps updating. The caller gets that live
     * list rather than a copy, ordered by CheckComparator instead of by tap order.
     */
    public List<SelectCheckBean> getSelectDatas() {
        Collections.sort(selectDatas, new CheckComparator());//利用Collections.sort()方法排序List
        return selectDatas;
    }
}
