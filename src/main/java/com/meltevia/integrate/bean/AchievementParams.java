package com.meltevia.integrate.bean;

/**
 * Parameters of MelteviaSDK.openAchievementSystem. The test screen passes it empty.
 */
public class AchievementParams {
}
