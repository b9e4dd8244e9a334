/*
 * Response type whose ResultBase payload is a list of SignData.
 */
package com.garletro.assist.model;

import com.calbevik.common.net.ResultBase;

import java.util.List;

public class SignModel extends ResultBase<List<SignData>> {
}
