package com.quararex.lstt.benefits;

/**
 * What a benefit reward comes from: the sign-in, a red packet, a bubble, a task or a check. A task
 * type's code is the task code of the benefit server's task list.
 */
public enum BenefitFunType {
    SIGN_IN("sign_in"),
    RED_PACKETS("red_packets"),
    NEW_USER_RED_PACKET("new_user_red_packet"),
    CONN_BUBBLE("conn_bubble"),
    NEW_TASK_TYPE("new_task"),
    DO_TASKS_WALLET_CLOCK("wallet_clock"),
    DO_TASKS_CLEAN("clean"),
    DO_TASKS_SPEED_QUICK("speed_quick"),
    DO_TASKS_PHONE_COOL("phone_cool"),
    DO_TASKS_CONN("wifi_conn"),
    DO_TASKS_GAME("game"),
    DO_TASKS_VIDEO("video"),
    CHECK_RESULT_CIRCLE("check_result_circle"),
    CHECK_SAFE_CHECK("safe_check"),
    CHECK_SPEED_CHECK("speed_check"),
    CHECK_SIGN_HIGH_CHECK("sign_high_check"),
    CHECK_CAMERA_CHECK("camera_check"),
    CHECK_GARBAGE_CLEAN("garbage_clean"),
    CHECK_COOLING("cooling");

    private final String code;

    BenefitFunType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
