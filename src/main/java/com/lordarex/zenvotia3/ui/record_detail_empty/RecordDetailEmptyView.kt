/*
 * View contract for the empty record detail screen, adding nothing to its base.
 */
package com.lordarex.zenvotia3.ui.record_detail_empty

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface RecordDetailEmptyView: BaseFragmentView {

}
