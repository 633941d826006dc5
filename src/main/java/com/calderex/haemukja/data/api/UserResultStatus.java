package com.calderex.haemukja.data.api;

/**
 * 유저 정보 스테이터스 API를 위한  모델 클래스
 */
public class UserResultStatus {
	/**
	 * resultData holds the user when the request succeeds.
	 */
	public String message;
	public boolean success;
	public UserResultData resultData;

	public class UserResultData {
		public User user;
	}
}
