package com.telterex.dealer.model;

/**
 * Answer of api.User/changeType. The app reads none of its fields.
 */
public class NewUserRewards {
}
