/*
 * Specialises ResultBase to a list of MemberInfo and adds no members of its own.
 */
package com.garletro.assist.model

import com.calbevik.common.net.ResultBase

class MemberInfoResult : ResultBase<List<MemberInfo>>() {

}
