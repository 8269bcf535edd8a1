package com.lanbedex.createwitcheck.utils.scalp

/**
 * Sound identifier for the photo-taking cue.
 */
private const val TAKE_PHOTO_SOUND = 6
