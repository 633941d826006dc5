package com.calderex.haemukja.data.api;

/**
 * 유저 회원 탈퇴를 위한 응답 메세지 모델 클래스
 */
public class UserWithdrawResponse {

	/**
	 * Reply to a withdrawal request. message is returned on success and error on failure.
	 */
	public UserWithdrawResponse(final String message,
	                             final String error) {
		this.message = message;
		this.error = error;
	}
	public final String message;
	public final String error;
}
