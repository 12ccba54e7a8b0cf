/*
 * Wraps a content view supplied by a subclass in a shared header layout: onCreateView inflates the
 * header, sets its title from getHeaderTitle, then asks onCreateContentView for the body and adds
 * it to the header's container.
 */
package br.com.miretec.ifoodsdk.debugconfig.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.miretec.ifoodsdk.databinding.DebugConfigHeaderModuleBinding;
import br.com.miretec.ifoodsdk.debugconfig.DebugConfigModule;

public abstract class HeaderDebugConfigModule extends DebugConfigModule {

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        DebugConfigHeaderModuleBinding binding = DebugConfigHeaderModuleBinding.inflate(layoutInflater, parent, false);
        binding.headerTitle.setText(getHeaderTitle());
        // The container is passed as the parent so the content view is inflated with layout params
        // that suit it, and it is then attached here with addView.
        binding.container.addView(onCreateContentView(layoutInflater, binding.container));
        return binding.getRoot();
    }

    protected abstract View onCreateContentView(LayoutInflater layoutInflater, ViewGroup parent);

    protected abstract String getHeaderTitle();

}
