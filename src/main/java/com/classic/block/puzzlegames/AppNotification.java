/*
 * Empty subclass; @Keep stops shrinking from removing it, and all behavior comes from
 * BaseNotification.
 */
package com.classic.block.puzzlegames;

import app.core.BaseNotification;

import androidx.annotation.Keep;

@Keep
public class AppNotification extends BaseNotification {

}
