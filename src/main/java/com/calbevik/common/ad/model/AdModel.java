/*
 * Fixes ResultBase's type parameter to AdData, adding no members itself.
 */
package com.calbevik.common.ad.model;

import com.calbevik.common.net.ResultBase;

public class AdModel extends ResultBase<AdData> {
}
