package com.lanbedex.createwitcheck.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel处理业务，防止activity重建导致数据的丢失
 * */
class BaseViewModel : ViewModel()
