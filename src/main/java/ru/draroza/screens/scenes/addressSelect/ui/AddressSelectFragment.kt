/*
 * Hosts the address selection screen. Clicks on the save button and the address label become
 * actions dispatched to the view model, and each rendered state sets the button's enabled flag and
 * the input's text. The fragment also serves as the search result listener, so a result picked on
 * the search screen returns through onResultSelected as an address-select action. The view model
 * receives the fragment's state as a creation parameter, and error events are shown in a snackbar.
 */
package ru.draroza.screens.scenes.addressSelect.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.design.R
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentAddressSelectBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.scenes.addressSelect.AddressSelectModule
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectAction
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectEvent
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectNavigation
import ru.draroza.screens.scenes.addressSelect.store.state.AddressSelectState
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

class AddressSelectFragment :
  BaseFragment<
      AddressSelectState,
      AddressSelectAction,
      AddressSelectEvent,
      AddressSelectNavigation,
      AddressSelectStateParcelable,
      AddressSelectViewModel,
      FragmentAddressSelectBinding>(), SearchAnyResultListener {
  override fun provideViewModel(): AddressSelectViewModel = getViewModel {
    // Passes the fragment's state property as a Koin parameter when the view model is created.
    parametersOf(state)
  }

  override fun provideBaseView(): BaseView<AddressSelectState, AddressSelectAction, AddressSelectEvent, AddressSelectNavigation, AddressSelectStateParcelable, AddressSelectViewModel> =
    getKoinScope().get(
      qualifier = AddressSelectModule.qualifier
    )

  override fun provideBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentAddressSelectBinding {
    // Passing false leaves the inflated layout unattached; the container only supplies layout
    // parameters.
    return FragmentAddressSelectBinding.inflate(
      inflater,
      container,
      false
    )
  }

  override fun setupWindowFlags() {
    WindowFlagsOptions(
      R.color.transparent,
      R.color.transparent
    ).let {
      it.setupWindowFlags(requireActivity().window)
    }
  }

  override fun initUi() {
    view?.applyTopBottomInsets()
    with(binding) {
      saveButton.setOnClickListener {
        viewModel.dispatch(AddressSelectAction.OnSaveButtonClick)
      }
      addressLabel.setOnClickListener {
        // The fragment itself goes into the action as the listener that later receives the chosen
        // result in onResultSelected.
        viewModel.dispatch(AddressSelectAction.OnAddressClick(this@AddressSelectFragment))
      }
    }
  }

  override fun render(state: AddressSelectState) {
    with(binding) {
      saveButton.isEnabled = state.isSaveButtonEnabled
      // This runs on every render, so the input's text is replaced by the state's address each
      // time a state is emitted.
      addressInput.setText(state.currentAddress)
    }
  }

  override fun handle(event: AddressSelectEvent) = when (event) {
    is AddressSelectEvent.ShowError -> showSnack(message = event.error)
  }

  companion object {
    /**
     * The arguments carry only the data-free parcelable object, so every new instance starts from
     * the default state.
     */
    fun newInstance(): AddressSelectFragment = AddressSelectFragment().stateArgs(
      AddressSelectStateParcelable
    )
  }

  /**
   * Wraps a result chosen on the search screen in an action for the store.
   */
  override fun onResultSelected(result: SearchResult) {
    viewModel.dispatch(
      AddressSelectAction.OnAddressSelect(result)
    )
  }
}
