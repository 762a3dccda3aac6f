package com.example.matkafun

import androidx.compose.runtime.mutableStateOf
import com.example.matkafun.data.api.RetrofitClient
import com.example.matkafun.ui.screens.fetchData
import com.example.matkafun.viewmodel.HistoryUiState
import com.example.matkafun.viewmodel.HistoryViewModel
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The winning-history fetch refuses a bad or reversed range before asking the server.
@RunWith(RobolectricTestRunner::class)
class DateRangeTest {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // The stub server starts first, so the app's client points at it whichever test class runs first.
    private val viewModel = HistoryViewModel(AppTest.baseUrl.let { RetrofitClient.apiService })

    private fun fetch(from: String, to: String) = mutableStateOf("").also {
        fetchData(viewModel, "9000000000", formatter, false, mutableStateOf(from), mutableStateOf(to), it)
    }.value

    @Test
    fun badOrReversedRangeIsRefusedWithoutLoading() {
        assertEquals("Invalid date", fetch("2026-13-01", "2026-12-01"))
        assertEquals("Start date must be before end date", fetch("2026-12-02", "2026-12-01"))
        assertEquals(HistoryUiState.Idle, viewModel.winState.value)
        assertEquals("", fetch("2026-12-01", "2026-12-01"))
        assertNotEquals(HistoryUiState.Idle, viewModel.winState.value)
    }
}
