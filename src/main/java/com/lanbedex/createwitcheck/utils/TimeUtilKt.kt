/*
 * Declares DELAYED_TIME as a top-level Long constant, importable without an object qualifier.
 */
package com.lanbedex.createwitcheck.utils

const val DELAYED_TIME = 1100L
