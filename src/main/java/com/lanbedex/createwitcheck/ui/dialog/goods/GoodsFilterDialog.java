/*
 * Builds a full-height filter panel that slides in from the right edge and shows three grids of
 * selectable tags, one grid per tag group. buildParam finds the views, creates the three backing
 * lists and their adapters, and attaches click handling. setTagData must run after it, because it
 * fills those same lists. Each grid tap flips a bean's checked flag and adds the bean to, or
 * removes it from, that group's selection list. The three getters turn those selection lists into
 * comma-joined name strings.
 */
package com.lanbedex.createwitcheck.ui.dialog.goods;

import android.content.Context;
import android.content.res.Configuration;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.dialog.GoodsFilterAdapter;
import com.lanbedex.createwitcheck.entity.ContentTagBean;
import com.lanbedex.createwitcheck.entity.SelectCheckBean;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves the close icon, the reset button and the confirm button, told apart by
 * view id.
 */
public class GoodsFilterDialog extends BaseAlertDialog implements View.OnClickListener{

    /**
     * The orientation value passed in by the caller, compared with
     * Configuration.ORIENTATION_LANDSCAPE to choose the panel width; it is set only in the
     * constructor.
     */
    private int orientation;

    private String [] typeSize1;
    private String [] typeSize2;
    private String [] typeSize3;


    private TextView tvConfirmCancel;
    private TextView tvConfirmChexiao;
    private ImageView ivClose;
    private RecyclerView rvFunction1;
    private RecyclerView rvFunction2;
    private RecyclerView rvFunction3;
    /**
     * Backing lists handed to the adapters; setTagData fills each with one unchecked bean per tag
     * name.
     */
    private List<SelectCheckBean> treatRecordList1;
    private List<SelectCheckBean> treatRecordList2;
    private List<SelectCheckBean> treatRecordList3;
    private GoodsFilterAdapter goodsFilterAdapter1;
    private GoodsFilterAdapter goodsFilterAdapter2;
    private GoodsFilterAdapter goodsFilterAdapter3;

    /**
     * Beans the user has checked in each group, in click order, which is also the order the
     * getters join them in.
     */
    private List<SelectCheckBean> selectDatas1;
    private List<SelectCheckBean> selectDatas2;
    private List<SelectCheckBean> selectDatas3;

    public GoodsFilterDialog(Context context, int Orientation) {
        super(context);
        this.orientation = Orientation;
    }

    @Override
    protected int setRes() {
        return R.layout.dialog_goods_filter;
    }

    /**
     * Sizes the window as a side drawer: 42% of the screen width in landscape and 74% otherwise.
     * On a 1920-pixel-wide landscape display that is (int) 806.4 = 806; on a 1080-pixel portrait
     * display it is (int) 799.2 = 799. The base setup runs first, so these values override
     * whatever it sets.
     */
    @Override
    protected void resetWindowParam(Window dialogWindow, WindowManager m, WindowManager.LayoutParams p) {
        super.resetWindowParam(dialogWindow, m, p);

        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = (int) (m.getDefaultDisplay().getWidth() * 0.42f);
        } else {
            p.width = (int) (m.getDefaultDisplay().getWidth() * 0.74f);
        }

        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the panel spans the full height, and
        // right gravity pins it to the right edge.
        p.height = -1;
        p.gravity = Gravity.RIGHT;

        dialogWindow.setBackgroundDrawableResource(R.color.white);

        // 进入动画
        dialogWindow.setWindowAnimations(R.style.AnimSlideFromRight);
        // The 20 here is raw pixels, not dp, so the visual gap varies with screen density.
        dialogWindow.getDecorView().setPadding(0, 20, 0, 20);//内容边距

    }

    /**
     * Called with the inflated layout view. initView must come before initRecyclerView, which sets
     * layout managers and adapters on the RecyclerViews it found, and setListener comes last
     * because its handlers use those adapters and the selection lists created just above.
     */
    @Override
    protected void buildParam(AlertDialog.Builder builder, AlertDialog dialog, View v) {
        typeSize1 = new String[]{"清洁","控油","保湿","舒缓","减压","抗氧化","抗糖化","抗皱纹","健发","修护","护发","抗头屑","去角质","其他"};
        typeSize2 = new String[]{"健康头皮","干性头皮","中性头皮","油性头皮","敏感头皮","老化头皮","皮屑头皮","健康发质","细软发质","受损发质","其他"};
        typeSize3 = new String[]{"洗发水","洗发乳","润发乳","精油","精华液","冻膜","发膜","凝露","霜","安瓶","平衡液","其他"};
        selectDatas1 = new ArrayList<>();
        selectDatas2 = new ArrayList<>();
        selectDatas3 = new ArrayList<>();

        initView(v);
        initRecyclerView();
        setListener();
    }

    /**
     * There is one tap handler per grid; the three are identical apart from which adapter and
     * which selection list they touch.
     */
    private void setListener() {
        ivClose.setOnClickListener(this);
        tvConfirmCancel.setOnClickListener(this);
        tvConfirmChexiao.setOnClickListener(this);

        goodsFilterAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an unchecked tag checks it and appends it to the selection; a tap on a
                // checked tag unchecks it and removes it. notifyItemChanged redraws only the
                // tapped cell.
                if (!goodsFilterAdapter1.getData().get(position).isChecked()) {
                    if (selectDatas1 != null) {
                        goodsFilterAdapter1.getData().get(position).setChecked(true);
                        goodsFilterAdapter1.notifyItemChanged(position);
                        selectDatas1.add(goodsFilterAdapter1.getData().get(position));
                    }
                } else {
                    goodsFilterAdapter1.getData().get(position).setChecked(false);
                    goodsFilterAdapter1.notifyItemChanged(position);
                    // remove(Object) drops the first element in the selection list that is equal
                    // to the tapped bean.
                    selectDatas1.remove(goodsFilterAdapter1.getData().get(position));
                }
                LogUtils.i("已选中" + selectDatas1.size() +"项");
            }
        });

        goodsFilterAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!goodsFilterAdapter2.getData().get(position).isChecked()) {
                    if (selectDatas2 != null) {
                        goodsFilterAdapter2.getData().get(position).setChecked(true);
                        goodsFilterAdapter2.notifyItemChanged(position);
                        selectDatas2.add(goodsFilterAdapter2.getData().get(position));
                    }
                } else {
                    goodsFilterAdapter2.getData().get(position).setChecked(false);
                    goodsFilterAdapter2.notifyItemChanged(position);
                    selectDatas2.remove(goodsFilterAdapter2.getData().get(position));
                }

                LogUtils.i("已选中" + selectDatas2.size() +"项");
            }
        });

        goodsFilterAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!goodsFilterAdapter3.getData().get(position).isChecked()) {
                    if (selectDatas3 != null) {
                        goodsFilterAdapter3.getData().get(position).setChecked(true);
                        goodsFilterAdapter3.notifyItemChanged(position);
                        selectDatas3.add(goodsFilterAdapter3.getData().get(position));
                    }
                } else {
                    goodsFilterAdapter3.getData().get(position).setChecked(false);
                    goodsFilterAdapter3.notifyItemChanged(position);
                    selectDatas3.remove(goodsFilterAdapter3.getData().get(position));
                }
                LogUtils.i("已选中" + selectDatas3.size() +"项");
            }
        });
    }

    /**
     * The lists start empty, so the grids show nothing until setTagData fills them.
     */
    private void initRecyclerView() {
        treatRecordList1 = new ArrayList<>();
        treatRecordList2 = new ArrayList<>();
        treatRecordList3 = new ArrayList<>();

        // Each grid has six columns and no span lookup, so each tag takes one cell; 14 tags lay
        // out as rows of 6, 6 and 2.
        GridLayoutManager glm = new GridLayoutManager(mContext, 6);
        glm.setSmoothScrollbarEnabled(false);
        rvFunction1.setLayoutManager(glm);

        GridLayoutManager glm2 = new GridLayoutManager(mContext, 6);
        glm2.setSmoothScrollbarEnabled(false);
        rvFunction2.setLayoutManager(glm2);

        GridLayoutManager glm3 = new GridLayoutManager(mContext, 6);
        glm3.setSmoothScrollbarEnabled(false);
        rvFunction3.setLayoutManager(glm3);

        goodsFilterAdapter1 = new GoodsFilterAdapter(treatRecordList1);
        rvFunction1.setAdapter(goodsFilterAdapter1);

        goodsFilterAdapter2 = new GoodsFilterAdapter(treatRecordList2);
        rvFunction2.setAdapter(goodsFilterAdapter2);

        goodsFilterAdapter3 = new GoodsFilterAdapter(treatRecordList3);
        rvFunction3.setAdapter(goodsFilterAdapter3);
    }

    private void initView(View v) {
        ivClose = (ImageView) v.findViewById(R.id.iv_close);
        rvFunction1 = v.findViewById(R.id.rv_function1);
        rvFunction2 = v.findViewById(R.id.rv_function2);
        rvFunction3 = v.findViewById(R.id.rv_function3);
        tvConfirmCancel = v.findViewById(R.id.tv_confirm_cancel);
        tvConfirmChexiao = v.findViewById(R.id.tv_confirm_chexiao);

    }

    /**
     * Turns the three tag-name lists of tagBean into unchecked beans in the matching grids, and
     * does nothing when tagBean is null. Each call appends to the lists created in
     * initRecyclerView rather than starting from empty ones.
     */
    public void setTagData(ContentTagBean.ResultBean tagBean) {
        if (tagBean != null) {
            List<String> mGongnengTag = tagBean.getGongnengTags();
            List<String> mShiyongTag = tagBean.getShiyongTags();
            List<String> mZhidiTag = tagBean.getZhidiTags();

            for (int i = 0; i < mGongnengTag.size(); i++) {
                SelectCheckBean bean = new SelectCheckBean();
                // The bean receives the tag's index within its own group.
                bean.setImgShow(i);
                bean.setName(mGongnengTag.get(i));
                bean.setChecked(false);
                treatRecordList1.add(bean);
            }
            // The adapter is handed its own backing list again, which makes it refresh and show
            // the newly added beans.
            goodsFilterAdapter1.setNewData(treatRecordList1);

            for (int i = 0; i < mShiyongTag.size(); i++) {
                SelectCheckBean bean = new SelectCheckBean();
                bean.setImgShow(i);
                bean.setName(mShiyongTag.get(i));
                bean.setChecked(false);
                treatRecordList2.add(bean);
            }
            goodsFilterAdapter2.setNewData(treatRecordList2);

            for (int i = 0; i < mZhidiTag.size(); i++) {
                SelectCheckBean bean = new SelectCheckBean();
                bean.setImgShow(i);
                bean.setName(mZhidiTag.get(i));
                bean.setChecked(false);
                treatRecordList3.add(bean);
            }
            goodsFilterAdapter3.setNewData(treatRecordList3);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dissmiss();
                break;
            // Reset unchecks every bean in all three grids and empties the selection lists, and
            // the dialog stays open.
            case R.id.tv_confirm_cancel:
                for (int i = 0; i < goodsFilterAdapter1.getData().size(); i++) {
                    goodsFilterAdapter1.getData().get(i).setChecked(false);
                }
                // A full refresh is used because any cell in the grid may have changed.
                goodsFilterAdapter1.notifyDataSetChanged();

                for (int i = 0; i < goodsFilterAdapter2.getData().size(); i++) {
                    goodsFilterAdapter2.getData().get(i).setChecked(false);
                }
                goodsFilterAdapter2.notifyDataSetChanged();

                for (int i = 0; i < goodsFilterAdapter3.getData().size(); i++) {
                    goodsFilterAdapter3.getData().get(i).setChecked(false);
                }
                goodsFilterAdapter3.notifyDataSetChanged();

                // Clearing the selections keeps them in step with the flags just reset, so the
                // getters then return null.
                selectDatas1.clear();
                selectDatas2.clear();
                selectDatas3.clear();

                break;
            // Confirm calls the base class listener, if one is set, before dissmiss, while the
            // selection lists still hold the user's choices for the getters.
            case R.id.tv_confirm_chexiao:
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.confirm();
                }
                dissmiss();
                break;

        }
    }


    /**
     * Joins the names of the checked tags in the first group with commas, in click order, or
     * returns null when none are checked. For selections "A" then "B", the buffer becomes "A,B,",
     * the last comma is at index 3, and substring(0, 3) gives "A,B".
     */
    public String getGongNeng() {
        String tagGongneng = null;
        if (selectDatas1.size() == 0) {
            LogUtils.i("没有选择功能标签！");
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectDatas1.size(); i++) {
                stringBuffer.append(selectDatas1.get(i).getName() + ",");
            }
            String brandStr = stringBuffer.toString();

            // Only the trailing comma appended after the last name is cut; commas between names
            // stay as separators.
            int lastIndex = brandStr.lastIndexOf(",");
            tagGongneng = brandStr.substring(0, lastIndex);
        }
        return tagGongneng;
    }

    /**
     * Applies the same join as getGongNeng to the second group's selections, and returns null when
     * nothing is selected.
     */
    public String getShiYong() {
        String tagShiYong = null;
        if (selectDatas2.size() == 0) {
            LogUtils.i("没有选择适用标签！");
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectDatas2.size(); i++) {
                stringBuffer.append(selectDatas2.get(i).getName() + ",");
            }
            String brandStr = stringBuffer.toString();
            int lastIndex = brandStr.lastIndexOf(",");
            tagShiYong = brandStr.substring(0, lastIndex);
        }
        return tagShiYong;
    }

    /**
     * Applies the same join to the third group's selections, and returns null when nothing is
     * selected.
     */
    public String getZhiDi() {
        String tagZhiDi = null;
        if (selectDatas3.size() == 0) {
            LogUtils.i("没有选择商品质地标签！");
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectDatas3.size(); i++) {
                stringBuffer.append(selectDatas3.get(i).getName() + ",");
            }
            String brandStr = stringBuffer.toString();
            int lastIndex = brandStr.lastIndexOf(",");
            tagZhiDi = brandStr.substring(0, lastIndex);
        }
        return tagZhiDi;
    }


}
