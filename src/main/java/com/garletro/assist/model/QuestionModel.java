/*
 * Typed response class: ResultBase parameterised with a list of QuestionData, adding no members.
 */
package com.garletro.assist.model;

import com.calbevik.common.net.ResultBase;

import java.util.List;

public class QuestionModel extends ResultBase<List<QuestionData>> {
}
