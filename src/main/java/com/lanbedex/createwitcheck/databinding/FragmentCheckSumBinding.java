/*
 * Binds the views of the fragment_check_sum layout to typed, final fields so callers can reach
 * them without their own lookups. Control runs inflate, then bind, then the private constructor:
 * inflate builds the view tree, bind resolves 85 child ids one by one, and the constructor only
 * stores the results. bind either returns a binding in which every field holds a view, or throws a
 * NullPointerException that names the first id it could not find. The binding keeps no other
 * state, and its fields point into the same tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.widget.NoNumberCircleProgressBar;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Immutable holder of view references for one inflated copy of the layout. It can only be obtained
 * through inflate or bind, because the constructor is private. Each field is public and final and
 * is set exactly once, so a binding is tied to the one view tree it was built from. Inflating the
 * layout again needs a new binding.
 */
public final class FragmentCheckSumBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as RelativeLayout because bind casts the view it receives to that
   * class. getRoot hands this same object back to callers, for example to return it as the
   * fragment's view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Radar chart class from the charting library imported above. It is found under the id chart1.
   */
  @NonNull
  public final RadarChart chart1;

  /**
   * App-specific progress widget from the widget package, bound from the id check_progress. bind
   * requires the view under that id to be of this exact class or a subclass, otherwise the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final NoNumberCircleProgressBar checkProgress;

  /**
   * First of ten ImageViews bound from the ids iv_point1 to iv_point10. They are declared in the
   * text order of their ids, so ivPoint10 sits between ivPoint1 and ivPoint2 rather than at the
   * end.
   */
  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint10;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivPoint4;

  @NonNull
  public final ImageView ivPoint5;

  @NonNull
  public final ImageView ivPoint6;

  @NonNull
  public final ImageView ivPoint7;

  @NonNull
  public final ImageView ivPoint8;

  @NonNull
  public final ImageView ivPoint9;

  /**
   * Ten numbered LinearLayouts from ll_1 to ll_10 follow, in the same id text order. The order
   * puts ll10 directly after ll1 because "ll_10" sorts before "ll_2".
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
   * Bound from ll_content. It sorts after ll_9 because the letter c comes after the digit 9 in
   * character order.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Ten LinearLayouts from ll_show_low1 to ll_show_low10 follow, again ordered by id text, so
   * llShowLow10 precedes llShowLow2.
   */
  @NonNull
  public final LinearLayout llShowLow1;

  @NonNull
  public final LinearLayout llShowLow10;

  @NonNull
  public final LinearLayout llShowLow2;

  @NonNull
  public final LinearLayout llShowLow3;

  @NonNull
  public final LinearLayout llShowLow4;

  @NonNull
  public final LinearLayout llShowLow5;

  @NonNull
  public final LinearLayout llShowLow6;

  @NonNull
  public final LinearLayout llShowLow7;

  @NonNull
  public final LinearLayout llShowLow8;

  @NonNull
  public final LinearLayout llShowLow9;

  /**
   * Start of the TextViews with a tv prefix followed by a digit, bound from ids such as tv1,
   * tv2_show and tv10_score. Their names do not form ten full sets: only some numbers have a Score
   * or Show variant.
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

  /**
   * Bound from the id tv5_0. Dropping the underscore and joining the parts turns "tv5_0" into
   * tv50, so this field sits between tv5 and tv5Score, matching the order tv5, tv5_0, tv5_score.
   */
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
   * Thirty TextViews follow, three for each number from 1 to 10: a plain one, one ending in Show
   * and one ending in Title. Because ids sort as text, the tv_check10 trio comes before
   * tvCheck1Show and tvCheck1Title.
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
   * The last five TextViews have non-numbered ids starting tv_report, tv_show and tv_single. They
   * close the list because those ids sort after every tv_check id.
   */
  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvShowGrade;

  @NonNull
  public final TextView tvShowPercent;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final TextView tvSingleResult;

  private FragmentCheckSumBinding(@NonNull RelativeLayout rootView, @NonNull RadarChart chart1,
      @NonNull NoNumberCircleProgressBar checkProgress, @NonNull ImageView ivPoint1,
      @NonNull ImageView ivPoint10, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull ImageView ivPoint4, @NonNull ImageView ivPoint5, @NonNull ImageView ivPoint6,
      @NonNull ImageView ivPoint7, @NonNull ImageView ivPoint8, @NonNull ImageView ivPoint9,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll10, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout ll8,
      @NonNull LinearLayout ll9, @NonNull LinearLayout llContent, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llShowLow1, @NonNull LinearLayout llShowLow10,
      @NonNull LinearLayout llShowLow2, @NonNull LinearLayout llShowLow3,
      @NonNull LinearLayout llShowLow4, @NonNull LinearLayout llShowLow5,
      @NonNull LinearLayout llShowLow6, @NonNull LinearLayout llShowLow7,
      @NonNull LinearLayout llShowLow8, @NonNull LinearLayout llShowLow9, @NonNull TextView tv1,
      @NonNull TextView tv10Score, @NonNull TextView tv2, @NonNull TextView tv2Show,
      @NonNull TextView tv3, @NonNull TextView tv3Score, @NonNull TextView tv4,
      @NonNull TextView tv4Score, @NonNull TextView tv5, @NonNull TextView tv50,
      @NonNull TextView tv5Score, @NonNull TextView tv6, @NonNull TextView tv6Score,
      @NonNull TextView tv7Show, @NonNull TextView tv8Score, @NonNull TextView tv9Score,
      @NonNull TextView tvCheck1, @NonNull TextView tvCheck10, @NonNull TextView tvCheck10Show,
      @NonNull TextView tvCheck10Title, @NonNull TextView tvCheck1Show,
      @NonNull TextView tvCheck1Title, @NonNull TextView tvCheck2, @NonNull TextView tvCheck2Show,
      @NonNull TextView tvCheck2Title, @NonNull TextView tvCheck3, @NonNull TextView tvCheck3Show,
      @NonNull TextView tvCheck3Title, @NonNull TextView tvCheck4, @NonNull TextView tvCheck4Show,
      @NonNull TextView tvCheck4Title, @NonNull TextView tvCheck5, @NonNull TextView tvCheck5Show,
      @NonNull TextView tvCheck5Title, @NonNull TextView tvCheck6, @NonNull TextView tvCheck6Show,
      @NonNull TextView tvCheck6Title, @NonNull TextView tvCheck7, @NonNull TextView tvCheck7Show,
      @NonNull TextView tvCheck7Title, @NonNull TextView tvCheck8, @NonNull TextView tvCheck8Show,
      @NonNull TextView tvCheck8Title, @NonNull TextView tvCheck9, @NonNull TextView tvCheck9Show,
      @NonNull TextView tvCheck9Title, @NonNull TextView tvReportDate,
      @NonNull TextView tvShowGrade, @NonNull TextView tvShowPercent,
      @NonNull TextView tvShowTitle, @NonNull TextView tvSingleResult) {
    // Stores the root exactly as bind cast it, so getRoot returns the very view passed to bind or
    // produced by inflate.
    this.rootView = rootView;
    this.chart1 = chart1;
    this.checkProgress = checkProgress;
    this.ivPoint1 = ivPoint1;
    this.ivPoint10 = ivPoint10;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivPoint5 = ivPoint5;
    this.ivPoint6 = ivPoint6;
    this.ivPoint7 = ivPoint7;
    this.ivPoint8 = ivPoint8;
    this.ivPoint9 = ivPoint9;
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
    this.llDesc = llDesc;
    this.llShowLow1 = llShowLow1;
    this.llShowLow10 = llShowLow10;
    this.llShowLow2 = llShowLow2;
    this.llShowLow3 = llShowLow3;
    this.llShowLow4 = llShowLow4;
    this.llShowLow5 = llShowLow5;
    this.llShowLow6 = llShowLow6;
    this.llShowLow7 = llShowLow7;
    this.llShowLow8 = llShowLow8;
    this.llShowLow9 = llShowLow9;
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
    this.tvReportDate = tvReportDate;
    this.tvShowGrade = tvShowGrade;
    this.tvShowPercent = tvShowPercent;
    this.tvShowTitle = tvShowTitle;
    this.tvSingleResult = tvSingleResult;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * RelativeLayout so callers can use that class's methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout params for, so the layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentCheckSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
   * false. With a null parent and attachToParent true, parent.addView throws a
   * NullPointerException before any binding happens.
   */
  @NonNull
  public static FragmentCheckSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks for it. A non-null parent is still used
    // to build the root's layout params, while the inflater returns the inflated root itself. If
    // it attached here, LayoutInflater would return the parent instead, and bind would then look
    // for views under the wrong root.
    View root = inflater.inflate(R.layout.fragment_check_sum, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view whichever way the flag
    // is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated layout makes bind throw here, so a
    // caller of inflate gets either a complete binding or an exception.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding, or throws. It can also
   * be called on a view that was inflated elsewhere, for example one a fragment already holds.
   * That view must be a RelativeLayout containing each of the ids below, with each one of the
   * expected view class.
   */
  @NonNull
  public static FragmentCheckSumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below it with a
    // single break. Each found view is a local variable that exists only inside the block, and the
    // successful path leaves the method through the return at the end of the block.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed. For
      // example, if chart1 is found but check_progress is not, id holds R.id.check_progress when
      // control reaches the error code.
      id = R.id.chart1;
      // findChildViewById is generic in its return type, so the target variable's type sets the
      // cast. A view with this id but of another class makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      RadarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // Same pattern with the app's own progress widget class. Its layout entry must be that class
      // or a subclass for the implicit cast to succeed.
      id = R.id.check_progress;
      NoNumberCircleProgressBar checkProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkProgress == null) {
        break missingId;
      }

      // Lookups run in the text order of the ids, not in the order the views appear on screen.
      // When several views are missing, the error names the first in this order. If both iv_point3
      // and ll_5 are absent, for instance, the message reports iv_point3.
      id = R.id.iv_point1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point10;
      ImageView ivPoint10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint10 == null) {
        break missingId;
      }

      id = R.id.iv_point2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.iv_point4;
      ImageView ivPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint4 == null) {
        break missingId;
      }

      id = R.id.iv_point5;
      ImageView ivPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint5 == null) {
        break missingId;
      }

      id = R.id.iv_point6;
      ImageView ivPoint6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint6 == null) {
        break missingId;
      }

      id = R.id.iv_point7;
      ImageView ivPoint7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint7 == null) {
        break missingId;
      }

      id = R.id.iv_point8;
      ImageView ivPoint8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint8 == null) {
        break missingId;
      }

      id = R.id.iv_point9;
      ImageView ivPoint9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint9 == null) {
        break missingId;
      }

      // The ll_ ids are checked next and follow the same text order, so ll_10 is tried right after
      // ll_1.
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

      // ll_content and ll_desc are checked between the numbered ll_ ids and the ll_show_low ids,
      // because c and d sort after the digits and before s.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // The ten ll_show_low lookups come next. A missing one stops bind before any TextView has
      // been looked up.
      id = R.id.ll_show_low1;
      LinearLayout llShowLow1 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow1 == null) {
        break missingId;
      }

      id = R.id.ll_show_low10;
      LinearLayout llShowLow10 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow10 == null) {
        break missingId;
      }

      id = R.id.ll_show_low2;
      LinearLayout llShowLow2 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow2 == null) {
        break missingId;
      }

      id = R.id.ll_show_low3;
      LinearLayout llShowLow3 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow3 == null) {
        break missingId;
      }

      id = R.id.ll_show_low4;
      LinearLayout llShowLow4 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow4 == null) {
        break missingId;
      }

      id = R.id.ll_show_low5;
      LinearLayout llShowLow5 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow5 == null) {
        break missingId;
      }

      id = R.id.ll_show_low6;
      LinearLayout llShowLow6 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow6 == null) {
        break missingId;
      }

      id = R.id.ll_show_low7;
      LinearLayout llShowLow7 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow7 == null) {
        break missingId;
      }

      id = R.id.ll_show_low8;
      LinearLayout llShowLow8 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow8 == null) {
        break missingId;
      }

      id = R.id.ll_show_low9;
      LinearLayout llShowLow9 = ViewBindings.findChildViewById(rootView, id);
      if (llShowLow9 == null) {
        break missingId;
      }

      // The tv-plus-digit ids come before the tv_check ids because digits sort before the
      // underscore.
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

      // The id tv5_0 is stored in the local variable tv50, which is passed to the constructor's
      // tv50 parameter.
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

      // The tv_check lookups follow, grouped as each number's plain, show and title ids, with 10
      // sorting before 1_show.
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

      id = R.id.tv_check9_title;
      TextView tvCheck9Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck9Title == null) {
        break missingId;
      }

      // The last five ids are checked in text order: report_date, then show_grade, show_percent
      // and show_title, then single_result.
      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_show_grade;
      TextView tvShowGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGrade == null) {
        break missingId;
      }

      id = R.id.tv_show_percent;
      TextView tvShowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPercent == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // This is the final check. Getting past it means all 85 lookups found a view of the expected
      // type.
      id = R.id.tv_single_result;
      TextView tvSingleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleResult == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found. A root of another
      // class therefore fails with ClassCastException, not with the missing-view message. The
      // arguments are listed in the constructor's parameter order, which is also the field order.
      return new FragmentCheckSumBinding((RelativeLayout) rootView, chart1, checkProgress, ivPoint1,
          ivPoint10, ivPoint2, ivPoint3, ivPoint4, ivPoint5, ivPoint6, ivPoint7, ivPoint8, ivPoint9,
          ll1, ll10, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, llContent, llDesc, llShowLow1,
          llShowLow10, llShowLow2, llShowLow3, llShowLow4, llShowLow5, llShowLow6, llShowLow7,
          llShowLow8, llShowLow9, tv1, tv10Score, tv2, tv2Show, tv3, tv3Score, tv4, tv4Score, tv5,
          tv50, tv5Score, tv6, tv6Score, tv7Show, tv8Score, tv9Score, tvCheck1, tvCheck10,
          tvCheck10Show, tvCheck10Title, tvCheck1Show, tvCheck1Title, tvCheck2, tvCheck2Show,
          tvCheck2Title, tvCheck3, tvCheck3Show, tvCheck3Title, tvCheck4, tvCheck4Show,
          tvCheck4Title, tvCheck5, tvCheck5Show, tvCheck5Title, tvCheck6, tvCheck6Show,
          tvCheck6Title, tvCheck7, tvCheck7Show, tvCheck7Title, tvCheck8, tvCheck8Show,
          tvCheck8Title, tvCheck9, tvCheck9Show, tvCheck9Title, tvReportDate, tvShowGrade,
          tvShowPercent, tvShowTitle, tvSingleResult);
    }
    // Reached only by a break from the block, with id naming the failed lookup. getResourceName
    // returns the full resource name in the package:type/entry form, so a missing tv_check3 is
    // reported as the app package followed by :id/tv_check3.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind or inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
