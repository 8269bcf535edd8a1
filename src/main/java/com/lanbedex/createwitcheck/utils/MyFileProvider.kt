/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.lanbedex.createwitcheck.utils

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
