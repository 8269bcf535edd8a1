/*
 * Two directions, FORWARD (ordinal 0) and BACK (ordinal 1).
 */
package com.lanbedex.createwitcheck.ui.activity.check

enum class Direction {
  FORWARD,
  BACK
}
