/*
 * Builds a random addition question for a parental gate and checks a typed answer against the
 * stored sum. The sum stays private, and only the operands are exposed for display.
 */
package com.jalromex.sleepstories.data.billing.parentalgate;

import java.io.Serializable;

public class ParentalGateRequest implements Serializable {

    private static final int LEFT_OPERAND_MIN = 10;
    private static final int LEFT_OPERAND_MAX = 19;
    private static final int RIGHT_OPERAND_MIN = 0;
    private static final int RIGHT_OPERAND_MAX = 9;

    private final int leftOperand;
    private final int rightOperand;
    private final int gateResult;

    public ParentalGateRequest() {
        leftOperand = randomWithRange(LEFT_OPERAND_MIN, LEFT_OPERAND_MAX);
        rightOperand = randomWithRange(RIGHT_OPERAND_MIN, RIGHT_OPERAND_MAX);
        // Operands span 10–19 and 0–9, so the sum lies between 10 and 28 and always has two
        // digits.
        gateResult = leftOperand + rightOperand;
    }

    private int randomWithRange(int min, int max) {
        int range = (max - min) + 1;
        // Math.random() lies in [0,1), so truncation gives 0 to range-1; e.g. with min 10, max 19
        // and a random value of 0.57, the result is 5 + 10 = 15.
        return (int) (Math.random() * range) + min;
    }

    public int getLeftOperand() {
        return leftOperand;
    }

    public int getRightOperand() {
        return rightOperand;
    }

    public boolean isValidAnswer(int answer) {
        return answer == gateResult;
    }

    @Override
    public String toString() {
        return leftOperand + " + " + rightOperand;
    }

}
