/*
 * Declares an injector for AccountInfoActivity and its builder. Both take all their behavior from
 * AndroidInjector and add no members of their own.
 */
package com.brarozo.core.di.factory;

import com.brarozo.account.view.AccountInfoActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBindings {

	public interface AccountInfoSubcomponent extends AndroidInjector<AccountInfoActivity> {

		abstract class Builder extends AndroidInjector.Builder<AccountInfoActivity> {

		}
	}


}
