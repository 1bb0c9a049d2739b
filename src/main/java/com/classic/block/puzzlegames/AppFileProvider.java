/*
 * Empty FileProvider subclass; @Keep stops code shrinking from removing it, and all behavior comes
 * from androidx.
 */
package com.classic.block.puzzlegames;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {

}
