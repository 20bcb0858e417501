// EntityActivityModel.aidl
package com.telterex.dealer;

parcelable EntityActivityModel;
