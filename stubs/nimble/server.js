// Stand-in for the Nimble REST API (not the real service): answers the requests that
// com.cytaria.util.nimble.Nimble makes, keeping contacts in memory.
// Start: node stubs/nimble/server.js <port> <token> <email of the token's user>
const http = require('http');

const [port, token, email] = process.argv.slice(2);
const user = {id: 'user-1', email: email, firstname: email.split('@')[0]};
const contacts = new Map();
let nextId = 1;

function send(res, status, body) {
    res.writeHead(status, {'Content-Type': 'application/json'});
    res.end(JSON.stringify(body));
}

// A field holds a list of {value, modifier} entries; a plain value counts as one entry.
function values(field) {
    return [].concat(field === undefined ? [] : field).map(entry => entry && entry.value !== undefined ? entry.value : entry);
}

function matches(contact, query) {
    return Object.entries(query).every(([name, condition]) => values(contact.fields[name]).includes(condition.is));
}

function only(contact, fields) {
    if (!fields) {
        return contact;
    }
    const kept = {};
    fields.split(',').filter(name => name in contact.fields).forEach(name => kept[name] = contact.fields[name]);
    return Object.assign({}, contact, {fields: kept});
}

http.createServer((req, res) => {
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => {
        if (req.headers.authorization !== 'Bearer ' + token) {
            return send(res, 401, {error: 'invalid token'});
        }
        const url = new URL(req.url, 'http://localhost');
        // The last path segments name the resource: myself, contacts, contact or contact/<id>,<id>.
        const parts = url.pathname.split('/').filter(part => part);
        const at = parts.lastIndexOf('contact');
        const resource = at >= 0 ? 'contact' : parts[parts.length - 1];
        const ids = at >= 0 && parts[at + 1] ? decodeURIComponent(parts[at + 1]).split(',') : [];
        if (req.method === 'GET' && resource === 'myself') {
            return send(res, 200, user);
        }
        if (req.method === 'GET' && resource === 'contacts') {
            const query = url.searchParams.get('query');
            const found = [...contacts.values()].filter(contact => !query || matches(contact, JSON.parse(query)));
            const perPage = Number(url.searchParams.get('per_page')) || found.length;
            return send(res, 200, {
                meta: {total: found.length, per_page: perPage, page: 1},
                resources: found.slice(0, perPage).map(contact => only(contact, url.searchParams.get('fields')))
            });
        }
        if (req.method === 'POST' && resource === 'contact') {
            const posted = JSON.parse(body);
            const contact = Object.assign({record_type: 'person'}, posted, {id: 'contact-' + nextId++, fields: posted.fields || {}});
            contacts.set(contact.id, contact);
            return send(res, 201, contact);
        }
        if (resource === 'contact' && ids.length > 0) {
            const missing = ids.filter(id => !contacts.has(id));
            if (missing.length > 0) {
                return send(res, 404, {error: 'no contact ' + missing.join(',')});
            }
            if (req.method === 'GET') {
                return send(res, 200, ids.map(id => contacts.get(id)));
            }
            if (req.method === 'PUT') {
                const contact = contacts.get(ids[0]);
                const fields = JSON.parse(body).fields || {};
                contact.fields = url.searchParams.get('replace') === '1' ? fields : Object.assign(contact.fields, fields);
                return send(res, 200, contact);
            }
            if (req.method === 'DELETE') {
                ids.forEach(id => contacts.delete(id));
                return send(res, 200, {deleted: ids});
            }
        }
        send(res, 404, {error: 'no such request: ' + req.method + ' ' + url.pathname});
    });
}).listen(Number(port), '127.0.0.1');
