/*
 * Base fragment that reads the subclass's generic type arguments to create its ViewModel in
 * onCreate and inflate its view binding in onCreateView, then sets up a loading spinner and calls
 * initData in onViewCreated. The binding only exists from onCreateView until onDestroyView, which
 * also hides the spinner.
 */
package com.lanbedex.createwitcheck.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanbedex.createwitcheck.utils.StackUtils
import com.kaopiz.kprogresshud.KProgressHUD
import java.lang.reflect.ParameterizedType

/**
 * 以ViewModel,ViewBinding的方式初始化Fragment
 */
abstract class BaseViewBindingFragment<VM : ViewModel,VB : ViewBinding> : Fragment() {

    private var vm : VM ?= null

    private var vbTemp : VB? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * vbTemp is only set in between.
     */
    val vb get() = vbTemp!!
    @JvmField
    protected var mContext : Context?= null

    protected var stackUtils : StackUtils = StackUtils.getInstance()

    /**
     * Set in onViewCreated, so showLoading and hideLoading throw before then because the property
     * is lateinit.
     */
    private lateinit var mLoading : KProgressHUD

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定ViewModel
        val type = javaClass.genericSuperclass as ParameterizedType
        // Index 0 is VM. The ParameterizedType cast only holds when the runtime class directly
        // extends this base with concrete types, e.g. class X : BaseViewBindingFragment<MyVm,
        // MyBinding>.
        val clazz = type.actualTypeArguments[0] as Class<VM>
        // NewInstanceFactory builds VM through its no-arg constructor, and the provider keeps one
        // instance per fragment store.
        vm = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory())[clazz]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 绑定ViewBinding
        if (vbTemp == null) {
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[1] as Class<VB>
            //调用此声明对象的getMethod方法。参数表示获取的方法名 参数是参数的class类型
            //从这个类中获取方法的时候 指定的每个参数类型必须与形参列表的参数类型一致
            //来确定到底是哪个方法
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            //调用invoke方法 invoke自己在这个Binding 这个类调用静态方法 参数列表一致
            //返回的结果是 ViewBinding
            vbTemp = method.invoke(null, layoutInflater) as VB
        }
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoading()
        initData()
    }

    /**
     * 初始化加载框
     * */
    private fun initLoading(){
        mLoading = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("加载中...")
    }

    @JvmOverloads
    protected fun showLoading(showLabel: String? = null){
        mLoading.setLabel(showLabel)
        mLoading.show()
    }

    protected fun hideLoading(){
        if (mLoading.isShowing){
            mLoading.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        // Dropping the binding releases the old view tree while the fragment instance itself stays
        // alive.
        vbTemp = null
    }

    abstract fun initData()
}
