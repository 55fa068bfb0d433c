/*
 * Callbacks that a password flow reports through: a password was set, verification passed, or
 * verification failed.
 */
package unnamed;

public interface PasswordVerifyCallback {

    /**
     * 设置密码成功
     */
    void completeSetPassword(String password);

    /**
     * 校验密码成功
     */
    void verifyPasswordSuccess();

    /**
     * 校验密码失败
     */
    void verifyPasswordFail();
}
