package app.paywall

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The paywall's top bar: its close button. */
@Composable
fun PaywallTopBar(component: SuperGrokComponent) {
    Row(Modifier.fillMaxWidth()) {
        IconButton(onClick = component.onClose) { Icon(Icons.Filled.Close, stringResource(R.string.paywall_close)) }
    }
}

/** The plans to choose from and the subscribe button (while an offer is chosen and nothing loads). */
@Composable
fun PaywallBottomBar(component: SuperGrokComponent, state: State<PricingState>) {
    val pricing = state.value
    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        PlanList(component::onPlanSelected, Modifier, pricing.selected, pricing.proPlan)
        Button(
            onClick = component::subscribe,
            enabled = !pricing.loading && pricing.selectedOffer != null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.plan_upgrade)) }
    }
}

/** The paywall's body: its title and header, the offers' failure, or progress while they load. */
@Composable
fun PaywallContent(state: State<PricingState>, padding: PaddingValues) {
    val pricing = state.value
    Column(
        Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title(stringResource(R.string.plan_header_text))
        Header(stringResource(R.string.plan_section_title))
        when {
            pricing.loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            pricing.error != null -> Text(pricing.error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        }
    }
}
