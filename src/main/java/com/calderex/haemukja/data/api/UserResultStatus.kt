/*
 * Models a user lookup response as nested data classes. A success flag and message wrap
 * resultData, which holds one user record with profile, count and consent fields.
 */
package com.calderex.haemukja.data.api

data class UserResultStatusKt(
    val success: Boolean,
    val message: String,
    val resultData: ResultUserdataBean,
    ) {
    /**
     * Holds only the user object found under resultData.
     */
    data class ResultUserdataBean(
        val user: UserBean,
    ) {
        /**
         * Fields typed Any? are nullable vars, so they accept any value or none. Every other field
         * is a non-null val.
         */
        data class UserBean(
            val id: Int,
            val avatar: String,
            val name: String,
            val email: String,
            var blog: Any?,
            var introduction: Any?,
            val nickname: String, //닉네임
            val recipe_count: Int, //내 제작레시피
            val scrap_count: Int, //즐겨찾기
            val following_count: Int, //팔로잉
            val follower_count: Int, //팔로워
            var commerce_agree_email_at: Any?,
            var commerce_agree_sms_at: Any?,
            val commerce_name: String,
            val typed_email: String,
            val phone: String,
            var gender: Any?,
            val birthday: String,
        )
    }
}
