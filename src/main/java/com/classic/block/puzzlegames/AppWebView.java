/*
 * Empty subclass; @Keep stops shrinking from removing it, and all behavior comes from BaseWebView.
 */
package com.classic.block.puzzlegames;

import app.core.BaseWebView;

import androidx.annotation.Keep;

@Keep
public class AppWebView extends BaseWebView {

}
