/*
 * Fragment for the empty record detail screen; it inflates its view binding through the base class
 * and adds no behavior of its own.
 */
package com.lordarex.zenvotia3.ui.record_detail_empty

import com.lordarex.zenvotia3.databinding.FragmentRecordDetailEmptyBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment

class RecordDetailEmptyFragment :
        BaseBindingFragment<FragmentRecordDetailEmptyBinding>(FragmentRecordDetailEmptyBinding::inflate),
        RecordDetailEmptyView {

}
