/*
 * Holds direct, typed references to the views of the fragment_check_record1 layout, so callers can
 * reach each view without searching for it again. Control moves from inflate to bind to the
 * private constructor. inflate turns the layout resource into a view tree, and bind finds each
 * required view by its resource id below that tree's root. Only when every lookup succeeds does
 * bind build an instance, whose final fields then point at those views. If any id is not found,
 * bind throws a NullPointerException naming that id, and no instance is made.
 */
package com.lanbedex.createwitcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Implements ViewBinding, whose single required method getRoot is met by rootView. Every other
 * field is public and final, so callers read the views directly and none can be reassigned after
 * construction.
 */
public final class FragmentCheckRecord1Binding implements ViewBinding {
    /**
     * The top view of the tree, kept private so callers reach it through getRoot. bind casts the
     * view it receives to LinearLayout before storing it here, so a tree whose root is another
     * type fails with a ClassCastException and never reaches this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RadarChart from the MPAndroidChart library, found under R.id.chart1. Like every public
     * field here, it is non-null once the object exists, because bind returns an instance only
     * after each lookup has returned a view.
     */
    @NonNull
    public final RadarChart chart1;

    /**
     * Bound to R.id.iv_no_data. Field names follow the ids with underscores dropped and the next
     * letter upper-cased, so iv_no_data becomes ivNoData. If the id is removed from or renamed in
     * the layout, bind's reference to it no longer compiles.
     */
    @NonNull
    public final ImageView ivNoData;

    /**
     * The ten LinearLayouts ll1 through ll10 come from the ids ll_1 to ll_10. They are declared,
     * passed and looked up in the order ll_1, ll_10, ll_2 … ll_9, which is character order rather
     * than numeric order, so ll10 sits right after ll1 throughout this class.
     */
    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll10;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll4;

    @NonNull
    public final LinearLayout ll5;

    @NonNull
    public final LinearLayout ll6;

    @NonNull
    public final LinearLayout ll7;

    @NonNull
    public final LinearLayout ll8;

    @NonNull
    public final LinearLayout ll9;

    /**
     * Bound to R.id.ll_content. It is found by searching below the root, so it is a different
     * reference from rootView even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llRecord1;

    @NonNull
    public final LinearLayout llShowTxt;

    /**
     * llText1 through llText10 map to ll_text1 … ll_text10. Like ll1 … ll10, they follow character
     * order, so llText10 comes second in every list here.
     */
    @NonNull
    public final LinearLayout llText1;

    @NonNull
    public final LinearLayout llText10;

    @NonNull
    public final LinearLayout llText2;

    @NonNull
    public final LinearLayout llText3;

    @NonNull
    public final LinearLayout llText4;

    @NonNull
    public final LinearLayout llText5;

    @NonNull
    public final LinearLayout llText6;

    @NonNull
    public final LinearLayout llText7;

    @NonNull
    public final LinearLayout llText8;

    @NonNull
    public final LinearLayout llText9;

    /**
     * rlCheck and rlTitle1 are the only fields typed as RelativeLayout. They are looked up after
     * all the LinearLayouts and before the RecyclerViews.
     */
    @NonNull
    public final RelativeLayout rlCheck;

    @NonNull
    public final RelativeLayout rlTitle1;

    /**
     * The three RecyclerViews are only found and stored here. No adapter or layout manager is set
     * in this class, so whoever uses the binding must configure them before they can show items.
     */
    @NonNull
    public final RecyclerView rvCheckResults;

    @NonNull
    public final RecyclerView rvDailyList;

    @NonNull
    public final RecyclerView rvTreatRecord;

    /**
     * The tv fields are TextViews bound to ids such as tv1, tv2_show and tv10_score. tv50 comes
     * from the id tv5_0, with the underscore between the two digits dropped, so it is a view
     * distinct from both tv5 and tv5Score.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv10Score;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv2Show;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv3Score;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv4Score;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv50;

    @NonNull
    public final TextView tv5Score;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv6Score;

    @NonNull
    public final TextView tv7Show;

    @NonNull
    public final TextView tv8Score;

    @NonNull
    public final TextView tv9Score;

    /**
     * tvCheck1 to tvCheck10 each come with Show and Title companions, from ids such as
     * tv_check1_show and tv_check1_title, thirty TextViews in all. In character order the ten
     * group follows the plain one, giving tvCheck1, tvCheck10, tvCheck10Show, tvCheck10Title,
     * tvCheck1Show, tvCheck1Title.
     */
    @NonNull
    public final TextView tvCheck1;

    @NonNull
    public final TextView tvCheck10;

    @NonNull
    public final TextView tvCheck10Show;

    @NonNull
    public final TextView tvCheck10Title;

    @NonNull
    public final TextView tvCheck1Show;

    @NonNull
    public final TextView tvCheck1Title;

    @NonNull
    public final TextView tvCheck2;

    @NonNull
    public final TextView tvCheck2Show;

    @NonNull
    public final TextView tvCheck2Title;

    @NonNull
    public final TextView tvCheck3;

    @NonNull
    public final TextView tvCheck3Show;

    @NonNull
    public final TextView tvCheck3Title;

    @NonNull
    public final TextView tvCheck4;

    @NonNull
    public final TextView tvCheck4Show;

    @NonNull
    public final TextView tvCheck4Title;

    @NonNull
    public final TextView tvCheck5;

    @NonNull
    public final TextView tvCheck5Show;

    @NonNull
    public final TextView tvCheck5Title;

    @NonNull
    public final TextView tvCheck6;

    @NonNull
    public final TextView tvCheck6Show;

    @NonNull
    public final TextView tvCheck6Title;

    @NonNull
    public final TextView tvCheck7;

    @NonNull
    public final TextView tvCheck7Show;

    @NonNull
    public final TextView tvCheck7Title;

    @NonNull
    public final TextView tvCheck8;

    @NonNull
    public final TextView tvCheck8Show;

    @NonNull
    public final TextView tvCheck8Title;

    @NonNull
    public final TextView tvCheck9;

    @NonNull
    public final TextView tvCheck9Show;

    @NonNull
    public final TextView tvCheck9Title;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * checked there for null. Besides the root there are 23 LinearLayout and 46 TextView
     * parameters. Swapping two arguments of the same type in bind's call still compiles but ties a
     * field to the wrong view, so the parameter order here and the argument order there must
     * change together.
     */
    private FragmentCheckRecord1Binding(@NonNull LinearLayout rootView, @NonNull RadarChart chart1,
            @NonNull ImageView ivNoData, @NonNull LinearLayout ll1, @NonNull LinearLayout ll10,
            @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
            @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
            @NonNull LinearLayout ll8, @NonNull LinearLayout ll9, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llRecord1, @NonNull LinearLayout llShowTxt, @NonNull LinearLayout llText1,
            @NonNull LinearLayout llText10, @NonNull LinearLayout llText2, @NonNull LinearLayout llText3,
            @NonNull LinearLayout llText4, @NonNull LinearLayout llText5, @NonNull LinearLayout llText6,
            @NonNull LinearLayout llText7, @NonNull LinearLayout llText8, @NonNull LinearLayout llText9,
            @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlTitle1,
            @NonNull RecyclerView rvCheckResults, @NonNull RecyclerView rvDailyList,
            @NonNull RecyclerView rvTreatRecord, @NonNull TextView tv1, @NonNull TextView tv10Score,
            @NonNull TextView tv2, @NonNull TextView tv2Show, @NonNull TextView tv3,
            @NonNull TextView tv3Score, @NonNull TextView tv4, @NonNull TextView tv4Score,
            @NonNull TextView tv5, @NonNull TextView tv50, @NonNull TextView tv5Score,
            @NonNull TextView tv6, @NonNull TextView tv6Score, @NonNull TextView tv7Show,
            @NonNull TextView tv8Score, @NonNull TextView tv9Score, @NonNull TextView tvCheck1,
            @NonNull TextView tvCheck10, @NonNull TextView tvCheck10Show,
            @NonNull TextView tvCheck10Title, @NonNull TextView tvCheck1Show,
            @NonNull TextView tvCheck1Title, @NonNull TextView tvCheck2,
            @NonNull TextView tvCheck2Show, @NonNull TextView tvCheck2Title,
            @NonNull TextView tvCheck3, @NonNull TextView tvCheck3Show,
            @NonNull TextView tvCheck3Title, @NonNull TextView tvCheck4,
            @NonNull TextView tvCheck4Show, @NonNull TextView tvCheck4Title,
            @NonNull TextView tvCheck5, @NonNull TextView tvCheck5Show,
            @NonNull TextView tvCheck5Title, @NonNull TextView tvCheck6,
            @NonNull TextView tvCheck6Show, @NonNull TextView tvCheck6Title,
            @NonNull TextView tvCheck7, @NonNull TextView tvCheck7Show,
            @NonNull TextView tvCheck7Title, @NonNull TextView tvCheck8,
            @NonNull TextView tvCheck8Show, @NonNull TextView tvCheck8Title,
            @NonNull TextView tvCheck9, @NonNull TextView tvCheck9Show,
            @NonNull TextView tvCheck9Title) {
        // Plain reference assignment with no checks. Each field refers to the very view object
        // that lives in the tree, so changes made through a field act on the displayed view.
        this.rootView = rootView;
        this.chart1 = chart1;
        this.ivNoData = ivNoData;
        this.ll1 = ll1;
        this.ll10 = ll10;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.ll7 = ll7;
        this.ll8 = ll8;
        this.ll9 = ll9;
        this.llContent = llContent;
        this.llRecord1 = llRecord1;
        this.llShowTxt = llShowTxt;
        this.llText1 = llText1;
        this.llText10 = llText10;
        this.llText2 = llText2;
        this.llText3 = llText3;
        this.llText4 = llText4;
        this.llText5 = llText5;
        this.llText6 = llText6;
        this.llText7 = llText7;
        this.llText8 = llText8;
        this.llText9 = llText9;
        this.rlCheck = rlCheck;
        this.rlTitle1 = rlTitle1;
        this.rvCheckResults = rvCheckResults;
        this.rvDailyList = rvDailyList;
        this.rvTreatRecord = rvTreatRecord;
        this.tv1 = tv1;
        this.tv10Score = tv10Score;
        this.tv2 = tv2;
        this.tv2Show = tv2Show;
        this.tv3 = tv3;
        this.tv3Score = tv3Score;
        this.tv4 = tv4;
        this.tv4Score = tv4Score;
        this.tv5 = tv5;
        this.tv50 = tv50;
        this.tv5Score = tv5Score;
        this.tv6 = tv6;
        this.tv6Score = tv6Score;
        this.tv7Show = tv7Show;
        this.tv8Score = tv8Score;
        this.tv9Score = tv9Score;
        this.tvCheck1 = tvCheck1;
        this.tvCheck10 = tvCheck10;
        this.tvCheck10Show = tvCheck10Show;
        this.tvCheck10Title = tvCheck10Title;
        this.tvCheck1Show = tvCheck1Show;
        this.tvCheck1Title = tvCheck1Title;
        this.tvCheck2 = tvCheck2;
        this.tvCheck2Show = tvCheck2Show;
        this.tvCheck2Title = tvCheck2Title;
        this.tvCheck3 = tvCheck3;
        this.tvCheck3Show = tvCheck3Show;
        this.tvCheck3Title = tvCheck3Title;
        this.tvCheck4 = tvCheck4;
        this.tvCheck4Show = tvCheck4Show;
        this.tvCheck4Title = tvCheck4Title;
        this.tvCheck5 = tvCheck5;
        this.tvCheck5Show = tvCheck5Show;
        this.tvCheck5Title = tvCheck5Title;
        this.tvCheck6 = tvCheck6;
        this.tvCheck6Show = tvCheck6Show;
        this.tvCheck6Title = tvCheck6Title;
        this.tvCheck7 = tvCheck7;
        this.tvCheck7Show = tvCheck7Show;
        this.tvCheck7Title = tvCheck7Title;
        this.tvCheck8 = tvCheck8;
        this.tvCheck8Show = tvCheck8Show;
        this.tvCheck8Title = tvCheck8Title;
        this.tvCheck9 = tvCheck9;
        this.tvCheck9Show = tvCheck9Show;
        this.tvCheck9Title = tvCheck9Title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received rather than doing a fresh lookup, so
        // repeated calls give the identical object.
        return this.rootView;
    }

    @NonNull
    public static FragmentCheckRecord1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is built detached. Because the inflater gets no parent,
        // layout parameters declared on the layout's root element are not applied here, and the
        // caller must supply them when adding the view to a container.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the call
     * to parent.addView throws a NullPointerException after inflation has already finished.
     */
    @NonNull
    public static FragmentCheckRecord1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching is wanted, so the inflater
        // returns the layout's own root view rather than parent. bind needs that root, because it
        // casts it to LinearLayout and searches below it. Passing parent still lets the inflater
        // create layout parameters suited to it for the root.
        View root = inflater.inflate(R.layout.fragment_check_record1, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If a required view is missing, the exception
            // from bind comes after the tree has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding all the listed ids, whether it
     * came from inflate or from elsewhere. Lookups run in a fixed order and stop at the first
     * failure, so only one missing id is ever reported. For example, if ll_2 and tv1 were both
     * absent, the message would name ll_2, because it is checked earlier.
     */
    @NonNull
    public static FragmentCheckRecord1Binding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump with break to the shared error code after
        // it, skipping the remaining lookups and the construction. On success the block ends in a
        // return, so control leaves the block only through a break when something is missing.
        missingId: {
            id = R.id.chart1;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when nothing has the id. If two
            // views share an id, the first one found in child order is used. Its generic return
            // type means the result is cast on assignment, so a view of another class with this id
            // throws ClassCastException instead of taking the missing path.
            RadarChart chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            // Every later lookup repeats the same three steps: set id, search, and break on null.
            // id must be assigned before the search. Otherwise a failure here would be reported
            // under the previous view's id.
            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_10;
            LinearLayout ll10 = ViewBindings.findChildViewById(rootView, id);
            if (ll10 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_4;
            LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll_5;
            LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
            if (ll5 == null) {
                break missingId;
            }

            id = R.id.ll_6;
            LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
            if (ll6 == null) {
                break missingId;
            }

            id = R.id.ll_7;
            LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
            if (ll7 == null) {
                break missingId;
            }

            id = R.id.ll_8;
            LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
            if (ll8 == null) {
                break missingId;
            }

            id = R.id.ll_9;
            LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
            if (ll9 == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_record1;
            LinearLayout llRecord1 = ViewBindings.findChildViewById(rootView, id);
            if (llRecord1 == null) {
                break missingId;
            }

            id = R.id.ll_show_txt;
            LinearLayout llShowTxt = ViewBindings.findChildViewById(rootView, id);
            if (llShowTxt == null) {
                break missingId;
            }

            id = R.id.ll_text1;
            LinearLayout llText1 = ViewBindings.findChildViewById(rootView, id);
            if (llText1 == null) {
                break missingId;
            }

            id = R.id.ll_text10;
            LinearLayout llText10 = ViewBindings.findChildViewById(rootView, id);
            if (llText10 == null) {
                break missingId;
            }

            id = R.id.ll_text2;
            LinearLayout llText2 = ViewBindings.findChildViewById(rootView, id);
            if (llText2 == null) {
                break missingId;
            }

            id = R.id.ll_text3;
            LinearLayout llText3 = ViewBindings.findChildViewById(rootView, id);
            if (llText3 == null) {
                break missingId;
            }

            id = R.id.ll_text4;
            LinearLayout llText4 = ViewBindings.findChildViewById(rootView, id);
            if (llText4 == null) {
                break missingId;
            }

            id = R.id.ll_text5;
            LinearLayout llText5 = ViewBindings.findChildViewById(rootView, id);
            if (llText5 == null) {
                break missingId;
            }

            id = R.id.ll_text6;
            LinearLayout llText6 = ViewBindings.findChildViewById(rootView, id);
            if (llText6 == null) {
                break missingId;
            }

            id = R.id.ll_text7;
            LinearLayout llText7 = ViewBindings.findChildViewById(rootView, id);
            if (llText7 == null) {
                break missingId;
            }

            id = R.id.ll_text8;
            LinearLayout llText8 = ViewBindings.findChildViewById(rootView, id);
            if (llText8 == null) {
                break missingId;
            }

            id = R.id.ll_text9;
            LinearLayout llText9 = ViewBindings.findChildViewById(rootView, id);
            if (llText9 == null) {
                break missingId;
            }

            id = R.id.rl_check;
            RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
            if (rlCheck == null) {
                break missingId;
            }

            id = R.id.rl_title1;
            RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle1 == null) {
                break missingId;
            }

            // The three RecyclerView lookups follow the RelativeLayouts, ordered as
            // rv_check_results, rv_daily_list, rv_treat_record.
            id = R.id.rv_check_results;
            RecyclerView rvCheckResults = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckResults == null) {
                break missingId;
            }

            id = R.id.rv_daily_list;
            RecyclerView rvDailyList = ViewBindings.findChildViewById(rootView, id);
            if (rvDailyList == null) {
                break missingId;
            }

            id = R.id.rv_treat_record;
            RecyclerView rvTreatRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvTreatRecord == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv10_score;
            TextView tv10Score = ViewBindings.findChildViewById(rootView, id);
            if (tv10Score == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv2_show;
            TextView tv2Show = ViewBindings.findChildViewById(rootView, id);
            if (tv2Show == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv3_score;
            TextView tv3Score = ViewBindings.findChildViewById(rootView, id);
            if (tv3Score == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv4_score;
            TextView tv4Score = ViewBindings.findChildViewById(rootView, id);
            if (tv4Score == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            // The id here is tv5_0, while the local and field are named tv50. Searching the layout
            // for tv50 will not find this view.
            id = R.id.tv5_0;
            TextView tv50 = ViewBindings.findChildViewById(rootView, id);
            if (tv50 == null) {
                break missingId;
            }

            id = R.id.tv5_score;
            TextView tv5Score = ViewBindings.findChildViewById(rootView, id);
            if (tv5Score == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv6_score;
            TextView tv6Score = ViewBindings.findChildViewById(rootView, id);
            if (tv6Score == null) {
                break missingId;
            }

            id = R.id.tv7_show;
            TextView tv7Show = ViewBindings.findChildViewById(rootView, id);
            if (tv7Show == null) {
                break missingId;
            }

            id = R.id.tv8_score;
            TextView tv8Score = ViewBindings.findChildViewById(rootView, id);
            if (tv8Score == null) {
                break missingId;
            }

            id = R.id.tv9_score;
            TextView tv9Score = ViewBindings.findChildViewById(rootView, id);
            if (tv9Score == null) {
                break missingId;
            }

            // From here the thirty tv_check lookups run in the same character order as the field
            // declarations, so tv_check10 is checked right after tv_check1.
            id = R.id.tv_check1;
            TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck1 == null) {
                break missingId;
            }

            id = R.id.tv_check10;
            TextView tvCheck10 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck10 == null) {
                break missingId;
            }

            id = R.id.tv_check10_show;
            TextView tvCheck10Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck10Show == null) {
                break missingId;
            }

            id = R.id.tv_check10_title;
            TextView tvCheck10Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck10Title == null) {
                break missingId;
            }

            id = R.id.tv_check1_show;
            TextView tvCheck1Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck1Show == null) {
                break missingId;
            }

            id = R.id.tv_check1_title;
            TextView tvCheck1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck1Title == null) {
                break missingId;
            }

            id = R.id.tv_check2;
            TextView tvCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck2 == null) {
                break missingId;
            }

            id = R.id.tv_check2_show;
            TextView tvCheck2Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck2Show == null) {
                break missingId;
            }

            id = R.id.tv_check2_title;
            TextView tvCheck2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck2Title == null) {
                break missingId;
            }

            id = R.id.tv_check3;
            TextView tvCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck3 == null) {
                break missingId;
            }

            id = R.id.tv_check3_show;
            TextView tvCheck3Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck3Show == null) {
                break missingId;
            }

            id = R.id.tv_check3_title;
            TextView tvCheck3Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck3Title == null) {
                break missingId;
            }

            id = R.id.tv_check4;
            TextView tvCheck4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck4 == null) {
                break missingId;
            }

            id = R.id.tv_check4_show;
            TextView tvCheck4Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck4Show == null) {
                break missingId;
            }

            id = R.id.tv_check4_title;
            TextView tvCheck4Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck4Title == null) {
                break missingId;
            }

            id = R.id.tv_check5;
            TextView tvCheck5 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck5 == null) {
                break missingId;
            }

            id = R.id.tv_check5_show;
            TextView tvCheck5Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck5Show == null) {
                break missingId;
            }

            id = R.id.tv_check5_title;
            TextView tvCheck5Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck5Title == null) {
                break missingId;
            }

            id = R.id.tv_check6;
            TextView tvCheck6 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck6 == null) {
                break missingId;
            }

            id = R.id.tv_check6_show;
            TextView tvCheck6Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck6Show == null) {
                break missingId;
            }

            id = R.id.tv_check6_title;
            TextView tvCheck6Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck6Title == null) {
                break missingId;
            }

            id = R.id.tv_check7;
            TextView tvCheck7 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck7 == null) {
                break missingId;
            }

            id = R.id.tv_check7_show;
            TextView tvCheck7Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck7Show == null) {
                break missingId;
            }

            id = R.id.tv_check7_title;
            TextView tvCheck7Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck7Title == null) {
                break missingId;
            }

            id = R.id.tv_check8;
            TextView tvCheck8 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck8 == null) {
                break missingId;
            }

            id = R.id.tv_check8_show;
            TextView tvCheck8Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck8Show == null) {
                break missingId;
            }

            id = R.id.tv_check8_title;
            TextView tvCheck8Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck8Title == null) {
                break missingId;
            }

            id = R.id.tv_check9;
            TextView tvCheck9 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck9 == null) {
                break missingId;
            }

            id = R.id.tv_check9_show;
            TextView tvCheck9Show = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck9Show == null) {
                break missingId;
            }

            // This is the last of 76 lookups. Passing this check means every required view was
            // found and none of the locals handed to the constructor is null.
            id = R.id.tv_check9_title;
            TextView tvCheck9Title = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck9Title == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout comes only after all lookups succeed, so a root
            // of the wrong type is detected after the full search. The arguments must stay in the
            // constructor's parameter order.
            return new FragmentCheckRecord1Binding((LinearLayout) rootView, chart1, ivNoData, ll1, ll10, ll2,
                    ll3, ll4, ll5, ll6, ll7, ll8, ll9, llContent, llRecord1, llShowTxt, llText1, llText10,
                    llText2, llText3, llText4, llText5, llText6, llText7, llText8, llText9, rlCheck, rlTitle1,
                    rvCheckResults, rvDailyList, rvTreatRecord, tv1, tv10Score, tv2, tv2Show, tv3, tv3Score,
                    tv4, tv4Score, tv5, tv50, tv5Score, tv6, tv6Score, tv7Show, tv8Score, tv9Score, tvCheck1,
                    tvCheck10, tvCheck10Show, tvCheck10Title, tvCheck1Show, tvCheck1Title, tvCheck2,
                    tvCheck2Show, tvCheck2Title, tvCheck3, tvCheck3Show, tvCheck3Title, tvCheck4,
                    tvCheck4Show, tvCheck4Title, tvCheck5, tvCheck5Show, tvCheck5Title, tvCheck6,
                    tvCheck6Show, tvCheck6Title, tvCheck7, tvCheck7Show, tvCheck7Title, tvCheck8,
                    tvCheck8Show, tvCheck8Title, tvCheck9, tvCheck9Show, tvCheck9Title);
        }
        // Reached only through a break, when id still holds the failed lookup. getResourceName
        // gives the full package:type/entry form, for example com.lanbedex.createwitcheck:id/ll_2,
        // so the message names the id instead of its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Carries only the first missing id, so a caller that catches this exception cannot tell
        // whether other views were missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
