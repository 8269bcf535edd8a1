/*
 * Feeds a ListView of people grouped by the first letter of their pinyin, with a letter header on
 * the first row of each group. Each row shows an avatar image or a coloured initial, a score
 * coloured against a threshold of 50, and a relative last-use time. getView reuses row views
 * through ViewHolder tags and combines getSectionForPosition with getPositionForSection to decide
 * where headers appear. Three optional listeners receive taps on the row's three clickable areas
 * along with the row position.
 */
package com.lanbedex.createwitcheck.adapter.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.TimeUtil;

import java.util.Date;
import java.util.List;

public class MySortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Backing list read by getCount, getItem and getView, so it must be non-null; updateListView
     * replaces it.
     */
    private List<PersonBean> list = null;
    private Context mContext;
    //colors和bgColors定义头像背景颜色图片数据
    private int[] colors = new int[]{R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.blackColor};
    /**
     * Indexed by position modulo its length, like colors, so a row's text colour and background
     * come from the same slot; for example, position 7 uses index 2 of both.
     */
    private int[] bgColors = new int[]{R.drawable.shape_txt_bg1, R.drawable.shape_txt_bg2, R.drawable.shape_txt_bg3, R.drawable.shape_txt_bg4, R.drawable.shape_txt_bg5};

    public MySortAdapter(Context mContext, List<PersonBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the ListView rebinds every
     * visible row.
     */
    public void updateListView(List<PersonBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        PersonBean mContent = list.get(position);

        // A row view is inflated only when the ListView has none to recycle. The holder is stored
        // as the view's tag so later binds skip the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.list_servicer_item, null);
            viewHolder.personName = (TextView) view.findViewById(R.id.person_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_lv_item_tag);
            viewHolder.tvLastScore = (TextView) view.findViewById(R.id.tv_last_score);
            viewHolder.tvLastTime = (TextView) view.findViewById(R.id.tv_last_time);

            viewHolder.tvIcon = (TextView) view.findViewById(R.id.tv_icon);
            viewHolder.sdvHeader = (ImageView) view.findViewById(R.id.sdv_header);
            viewHolder.ivView = (ImageView) view.findViewById(R.id.iv_view);
            viewHolder.ivModify = (ImageView) view.findViewById(R.id.iv_modify);
            viewHolder.llView1 = (LinearLayout) view.findViewById(R.id.ll_view1);
            viewHolder.llView2 = (LinearLayout) view.findViewById(R.id.ll_view2);
            viewHolder.llView3 = (LinearLayout) view.findViewById(R.id.ll_view3);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A header letter shows only on the first row of a group. For first pinyin A, A, B,
        // position 1 maps to section 'A', whose first position is 0, so its letter is hidden.
        // Position 2 maps to 'B', found at 2, so its letter shows.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getFirstPinYin());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        String headImage = mContent.getAvator();
        // Takes the first character of the name for the initial avatar, so the name must be
        // non-empty.
        String myName = mContent.getName().substring(0, 1);
        // Null and empty avatar URLs both fall back to the coloured initial. Every branch sets
        // visibility both ways because the row view may be recycled.
        if (headImage == null) {
            viewHolder.sdvHeader.setVisibility(View.GONE);
            viewHolder.tvIcon.setVisibility(View.VISIBLE);
            viewHolder.tvIcon.setTextColor(mContext.getResources().getColor(colors[position % colors.length]));
            viewHolder.tvIcon.setBackgroundResource(bgColors[position % bgColors.length]);
            viewHolder.tvIcon.setText(myName + "");
        } else if (headImage.equals("")) {
            viewHolder.sdvHeader.setVisibility(View.GONE);
            viewHolder.tvIcon.setVisibility(View.VISIBLE);
            viewHolder.tvIcon.setTextColor(mContext.getResources().getColor(colors[position % colors.length]));
            viewHolder.tvIcon.setBackgroundResource(bgColors[position % bgColors.length]);
            viewHolder.tvIcon.setText(myName + "");
        } else {

            viewHolder.sdvHeader.setVisibility(View.VISIBLE);
            viewHolder.tvIcon.setVisibility(View.GONE);
            GlideApp.with(mContext)
                    .load(headImage)
                    .dontAnimate()
                    .placeholder(R.mipmap.img_head_icon_defult)
                    .error(R.mipmap.img_head_icon_defult)
                    .into(viewHolder.sdvHeader);
        }
        viewHolder.personName.setText(this.list.get(position).getName());

        // The score text comes from getRole. A null value shows 0 in red.
        String mScore = mContent.getRole();

        if (mScore == null) {
            viewHolder.tvLastScore.setTextColor(mContext.getResources().getColor(R.color.redColor));
            viewHolder.tvLastScore.setText("0");
        } else {

            // The string is parsed with Double.valueOf, passed through CalculateUtil.doublePrices
            // and parsed back as an integer. Below 50 is red and anything else is green. A
            // non-numeric value makes Double.valueOf throw NumberFormatException.
            if (Integer.valueOf(CalculateUtil.doublePrices(Double.valueOf(mScore))) < 50) {
                viewHolder.tvLastScore.setTextColor(mContext.getResources().getColor(R.color.redColor));
            } else {
                viewHolder.tvLastScore.setTextColor(mContext.getResources().getColor(R.color.greenLightsColor));
            }
            viewHolder.tvLastScore.setText(mScore);
        }
        String mTime = mContent.getLastUseTime();

        // Null or empty times clear the text so a recycled row does not keep another person's
        // time. Otherwise TimeUtil parses the value and formats it as display text.
        if (mTime == null) {
            viewHolder.tvLastTime.setText("");
        } else if (mTime.equals("")) {
            viewHolder.tvLastTime.setText("");
        } else {
            Date mDate = TimeUtil.fomatDate(mTime);
            String mLastTime = TimeUtil.getTimeFormatText(mDate);
            viewHolder.tvLastTime.setText(mLastTime + "");
        }

        // A listener is attached only if it was set when the row is bound. Each handler captures
        // this row's position and passes it on with the clicked view.
        if (mOnItemClickListener != null) {
            viewHolder.llView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

        if (mOnModifyClickListener != null) {
            viewHolder.llView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnModifyClickListener.onItemClick(v, position);
                }
            });
        }
        if (mOnDeleteClickListener != null) {
            viewHolder.llView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnDeleteClickListener.onItemClick(v, position);

                }
            });
        }
        return view;
    }

    /**
     * Holds child views found once per inflated row, so recycled rows are rebound without new
     * lookups.
     */
    final static class ViewHolder {
        LinearLayout llView1;
        LinearLayout llView2;
        LinearLayout llView3;
        TextView tvLetter;
        TextView personName;
        TextView tvLastScore;
        TextView tvLastTime;
        TextView tvIcon;
        ImageView sdvHeader;
        ImageView ivView;
        ImageView ivModify;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the first pinyin as its char code; for example, 'A' gives
        // 65. getView passes this value as the section to getPositionForSection.
        return list.get(position).getFirstPinYin().charAt(0);
    }

    /**
     * Scans linearly and returns the first index whose upper-cased first pinyin character equals
     * the section, or -1 if none matches. getView calls it for every bound row, so the cost grows
     * with the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstPinYin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    private String getAlpha(String str) {
        // Returns the trimmed string's first character upper-cased when it is A to Z, otherwise
        // "#"; for example, " b" gives "B" and "1x" gives "#". An empty or blank string makes
        // substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    /**
     * All three listener interfaces share this signature, receiving the tapped area and the row
     * position.
     */
    public interface OnDeleteClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    private OnModifyClickListener mOnModifyClickListener;

    public void setOnModifyClickListener(OnModifyClickListener onModifyClickListener) {
        this.mOnModifyClickListener = onModifyClickListener;
    }

    public interface OnModifyClickListener {
        void onItemClick(View view, int position);
    }

}
