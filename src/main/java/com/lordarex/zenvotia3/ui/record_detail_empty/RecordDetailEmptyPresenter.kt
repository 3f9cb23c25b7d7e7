/*
 * Presenter for the empty record detail view, with no logic beyond its base class.
 */
package com.lordarex.zenvotia3.ui.record_detail_empty

import com.lordarex.zenvotia3.ui.BaseFragmentPresenter

class RecordDetailEmptyPresenter : BaseFragmentPresenter<RecordDetailEmptyView>() {

}
